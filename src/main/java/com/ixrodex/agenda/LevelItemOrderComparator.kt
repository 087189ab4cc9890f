/*
 * Sorts LevelItem values by order via compareValues, with null first; other types throw
 * ClassCastException.
 */
package com.ixrodex.agenda

import java.util.Comparator
import kotlin.comparisons.compareValues

class LevelItemOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as LevelItem).order, (b as LevelItem).order)
}
