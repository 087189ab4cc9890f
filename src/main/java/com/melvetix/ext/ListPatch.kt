package com.melvetix.ext

/**
 * Adds the element only when it is non-null.
 */
fun <T> MutableCollection<T>.addIfNotNull(t: T?) {
    t?.let {
        add(it)
    }
}

/**
 * Null and "" are both skipped, so only real strings are added.
 */
fun MutableCollection<String>.addIfNotNullOrEmpty(t: String?) {
    t?.let {
        if (t.isNotEmpty()) {
            add(it)
        }
    }
}

fun MutableCollection<List<*>>.addIfNotNullOrEmpty(t: List<*>?) {
    t?.let {
        if (t.isNotEmpty()) {
            add(it)
        }
    }
}
