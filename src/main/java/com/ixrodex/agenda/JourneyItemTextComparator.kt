/*
 * Sorts JourneyItem values by their text() result via compareValues, with null first; other types
 * throw ClassCastException.
 */
package com.ixrodex.agenda

import java.util.Comparator
import kotlin.comparisons.compareValues

class JourneyItemTextComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as JourneyItem).text(), (b as JourneyItem).text())
}
