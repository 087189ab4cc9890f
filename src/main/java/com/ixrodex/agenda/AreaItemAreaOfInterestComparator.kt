/*
 * Sorts AreaItem values by areaOfInterest using compareValues, where null sorts first;
 * non-AreaItem arguments throw ClassCastException.
 */
package com.ixrodex.agenda

import java.util.Comparator
import kotlin.comparisons.compareValues

class AreaItemAreaOfInterestComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        compareValues((a as AreaItem).areaOfInterest, (b as AreaItem).areaOfInterest)
}
