/*
 * Lets a SparseArray act like a list with last-element access, relying on SparseArray keeping its
 * keys in ascending order.
 */
package com.melvetix.common.ext

import android.util.SparseArray

/** The value at the highest position, or null when empty. */
fun <T> SparseArray<T>.lastOrNull(): T? = if (size() == 0) null else valueAt(size() - 1)

/** Appends [value] after the highest key (key 0 when empty). */
fun <T> SparseArray<T>.put(value: T) {
    // Keys 3 and 7 give the new key 8; gaps below are never filled.
    val key = if (size() == 0) 0 else keyAt(size() - 1) + 1
    put(key, value)
}

/** Removes the value at the highest position, if any. */
fun <T> SparseArray<T>.removeLast() {
    if (size() > 0) removeAt(size() - 1)
}
