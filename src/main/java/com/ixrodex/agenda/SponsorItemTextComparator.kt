/*
 * Sorts SponsorItem values by their text() result via compareValues, with null first; other types
 * throw ClassCastException.
 */
package com.ixrodex.agenda

import java.util.Comparator
import kotlin.comparisons.compareValues

class SponsorItemTextComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as SponsorItem).text(), (b as SponsorItem).text())
}
