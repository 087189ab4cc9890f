/*
 * Orders TreeNode items by the name of their BasicType content; a non-TreeNode item or any other
 * content type throws instead of comparing.
 */
package com.ixrodex.spaces.find.available

import com.ixrodex.widget.treeView.TreeNode

class BasicTypeNameComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (((o1 as TreeNode<*>).content as? BasicType)
                ?: throw Exception("只能支持BasicType")
                ).name, ((o2 as TreeNode<*>).content as? BasicType
                ?: throw Exception("只能支持BasicType")).name
        )
    }

}
