/*
 * Gathers every view below a root in depth-first pre-order without recursion. A stack keeps the
 * child iterators that still have unvisited siblings.
 */
package com.melvetix.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator
import java.util.Stack

fun Activity.getAllChildViews(): List<View> {
    val vg = window.decorView as ViewGroup
    // The decor view itself is not in the result, only its descendants.
    return vg.getAllChildViews()
}

fun View.getAllChildViews(
        stack: Stack<Iterator<View>> = Stack(),
        result: MutableList<View> = arrayListOf()
): List<View> {
    // A tree of root → [A → [C], B] gives [A, C, B].
    var now: View = this
    while (true) {
        when (now) {
            is ViewGroup -> {
                val iterator = now.iterator()
                // A ViewGroup with no children is treated like a leaf: the search resumes at the
                // next sibling from the stack.
                if (iterator.hasNext() == false) {
                    if (stack.empty()) return result
                    val parentIterator = stack.pop()
                    now = parentIterator.next()
                    result.add(now)
                    if (parentIterator.hasNext()) {
                        // Iterators are pushed only while siblings remain, so a popped iterator
                        // always has a next element.
                        stack.push(parentIterator)
                    }
                    continue
                }
                now = iterator.next()
                result.add(now)
                if (iterator.hasNext()) {
                    stack.push(iterator)
                }
            }
            else -> {
                // An empty stack means every branch is finished.
                if (stack.empty()) return result
                val iterator = stack.pop()
                now = iterator.next()
                result.add(now)
                if (iterator.hasNext()) {
                    stack.push(iterator)
                }
            }
        }
    }
}
