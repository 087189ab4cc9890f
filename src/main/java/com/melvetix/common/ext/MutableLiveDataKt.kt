/*
 * Extensions that let a MutableLiveData holding a list be edited in place and then re-emitted,
 * plus null-safe getters and a factory that takes an initial value. The mutating helpers change
 * the held list directly and then reassign the same value. They use setValue for main-thread
 * callers and postValue for callers on any thread. Because the value is reassigned, observers see
 * the edit even though the list reference is unchanged.
 */
package com.melvetix.common.ext

import androidx.lifecycle.MutableLiveData

/**
 * Writing the current value back is what triggers observers. The cast is needed because a
 * star-projected receiver cannot accept a write.
 */
@Suppress("UNCHECKED_CAST")
fun MutableLiveData<*>.notifyChanged() {
    (this as MutableLiveData<Any?>).value = value
}

fun <T> MutableLiveData<T>.postNotifyChanged() {
    postValue(value)
}

fun <T> MutableLiveData<T>.set(t:T) {
    value = t
}

fun MutableLiveData<out List<*>>.isNullOrEmpty(): Boolean {
    val list = value
    return if (list == null) {
        true
    } else {
        list.isEmpty()
    }
}

fun <T> MutableLiveData(t:T): MutableLiveData<T> {
    return MutableLiveData<T>()
        .apply {
            value = t
        }
}

fun <T> MutableLiveData<out List<T>>.get(): List<T> {
    return value ?: arrayListOf()
}

fun <T> MutableLiveData<out MutableList<T>>.clear() {
    value?.clear()
    notifyChanged()
}

fun <T> MutableLiveData<out MutableList<T>>.add(t: T) {
    // When no list is held, the add is skipped but observers are still notified.
    value?.add(t)
    notifyChanged()
}

fun <T> MutableLiveData<out MutableList<T>>.postAdd(t: T) {
    value?.add(t)
    postNotifyChanged()
}

fun <T> MutableLiveData<out MutableList<T>>.addAll(t: Collection<T>) {
    value?.addAll(t)
    notifyChanged()
}

fun <T> MutableLiveData<out MutableList<T>>.remove(method: (T) -> Boolean) {
    value?.remove(value?.firstOrNull(method))
    notifyChanged()
}

fun <T> MutableLiveData<out MutableList<T>>.postRemove(t: T?) {
    value?.remove(t)
    postNotifyChanged()
}

fun <T> MutableLiveData<out MutableList<T>>.postRemove(method: (T) -> Boolean) {
    value?.let {
        value?.remove(value?.firstOrNull(method))
    }

    postNotifyChanged()
}

/**
 * 取值并且增加非空判断
 */
fun MutableLiveData<String>.getOrEmpty(): String {
    return value ?: ""
}

/** The text held, or "" when none. */
fun MutableLiveData<String>.get(): String = value ?: ""
