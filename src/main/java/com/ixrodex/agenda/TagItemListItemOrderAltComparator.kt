/*
 * Sorts TagItemListItem values by order via compareValues, the same rule as
 * TagItemListItemOrderComparator; other types throw ClassCastException.
 */
package com.ixrodex.agenda

import java.util.Comparator
import kotlin.comparisons.compareValues

class TagItemListItemOrderAltComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as TagItemListItem).order, (b as TagItemListItem).order)
}
