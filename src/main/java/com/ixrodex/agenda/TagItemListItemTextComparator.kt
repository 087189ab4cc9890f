/*
 * Sorts TagItemListItem values by their text() result via compareValues, with null first; other
 * types throw ClassCastException.
 */
package com.ixrodex.agenda

import java.util.Comparator
import kotlin.comparisons.compareValues

class TagItemListItemTextComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as TagItemListItem).text(), (b as TagItemListItem).text())
}
