/*
 * Holds one value and calls each registered listener, in registration order, whenever set or
 * notifyChanged runs.
 */
package com.melvetix.common.ext

class Observer<T>(private var t: T) {
    private val observes = mutableListOf<(T) -> Unit>()

    fun set(t: T) {
        this.t = t
        observes.forEach {
            it(t)
        }
    }

    fun get(): T {
        return t
    }

    /**
     * Calls the listener with the current value at once, then registers it. A listener that is
     * already present is not added again.
     */
    fun behaviorObserveForever(method: (T) -> Unit) {
        method(t)
        !observes.contains(method) && observes.add(method)
    }

    fun observeForever(method: (T) -> Unit) {
        !observes.contains(method) && observes.add(method)
    }

    fun removeObserve(method: (T) -> Unit) {
        observes.remove(method)
    }

    fun notifyChanged() {
        observes.forEach {
            it(t)
        }
    }
}
