/*
 * Sorts AreaItem values by order via compareValues, where null sorts first; other types throw
 * ClassCastException.
 */
package com.ixrodex.agenda

import java.util.Comparator
import kotlin.comparisons.compareValues

class AreaItemOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as AreaItem).order, (b as AreaItem).order)
}
