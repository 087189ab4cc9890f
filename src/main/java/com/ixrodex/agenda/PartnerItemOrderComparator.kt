/*
 * Sorts PartnerItem values by order via compareValues, with null first; other types throw
 * ClassCastException.
 */
package com.ixrodex.agenda

import java.util.Comparator
import kotlin.comparisons.compareValues

class PartnerItemOrderComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as PartnerItem).order, (b as PartnerItem).order)
}
