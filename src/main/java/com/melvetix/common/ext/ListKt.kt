/*
 * Extension helpers for collections and lists: adding without duplicates or nulls, searching and
 * removing by predicate, replacing the last matching element, cutting a list into fixed-size
 * chunks, and checking a collection's element type against a class by walking up the superclass
 * chain. The chain walk logs each compared type. None of the helpers keeps state of its own.
 */
package com.melvetix.common.ext

import com.google.gson.reflect.TypeToken
import com.melvetix.common.logger.printInfo

@Suppress("unused")
fun <T> MutableCollection<T>.addSingle(t: T) {
    if (!contains(t)) {
        add(t)
    }
}

fun <T> Collection<T>?.containsIf(method: (T) -> Boolean): Boolean {
    this?.forEach {
        if (method(it)) {
            return true
        }
    } ?: return false

    return false
}

@Suppress("UNCHECKED_CAST")
fun <T> Collection<T>?.remove(method: (T) -> Boolean): Boolean {
    return this?.let {
        (it as MutableCollection<T?>).remove(it.firstOrNull(method))
    } ?: false
}

/**
 * 用 e 替换最后一个满足条件的元素，找到时返回 true
 * */
public fun <E> MutableList<E>.replaceAt(e: E, function: (E) -> Boolean): Boolean {
    var foundIndex = -1
    // The scan continues after a match, so the last matching index wins.
    for ((Index, item) in this.withIndex()) {
        if (function(item)) {
            foundIndex = Index
        }
    }
    if (foundIndex != -1) {
        removeAt(foundIndex)
        add(foundIndex, e)
        return true
    } else {
        return false
    }
}

fun <T> List<T>.split(count:Int): List<List<T>> {
    val list = arrayListOf<List<T>>()
    val size = size
    var start = 0
    // Each chunk is a subList view of the receiver. For size 5 and count 2, the loop yields [0,2),
    // [2,4) and [4,5). It then stops because 6 is not below 5. An empty list yields no chunks.
    do {
        val estimateStartIndex = (start * count)
        val estimateStartEnd = (++start) * count
        val subList = this.subList(estimateStartIndex, Math.min(estimateStartEnd, size))
        if (subList.isNotEmpty()) {
            list.add(subList)
        }
    } while (estimateStartEnd < size)
    return list
}

/**
 * The check uses the reified element type T, not the stored elements. Only a null receiver returns
 * early, so an empty collection still compares T.
 */
inline fun <reified T> Collection<T>?.typeIs(clazz: Class<*>): Boolean {
    if (this == null) {
        return false
    }
    return recursive(T::class.java, clazz)
}

// 沿父类链逐级比较类型
fun recursive(tClazz: Class<*>, checkClass: Class<*>): Boolean {
    val genericSuperclass = TypeToken.get(tClazz).type

    printInfo(genericSuperclass)

    val genericSuperClulClazz = TypeToken.get(checkClass).type
    printInfo(genericSuperClulClazz)
    if (genericSuperclass == genericSuperClulClazz) {
        return true
    } else {
        tClazz.superclass?.let {
            return recursive(it, checkClass)
        }
    }

    return false
}

fun <E> List<E>?.toArrayList(): ArrayList<E> {
    return if (this == null) arrayListOf<E>() else arrayListOf<E>().apply {
        addAll(this@toArrayList)
    }
}

fun <T> MutableCollection<T>.addIfNoNull(t: T?) {
    t?.let {
        add(it)
    }
}
