/*
 * Lifecycle-bound change listening and list shortcuts for ObservableField. The listener forwards
 * only non-null values and is unregistered when the owner reaches ON_DESTROY.
 */
package com.melvetix.common.ext

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

fun <T> ObservableField<T>.addOnPropertyChangedCallback(owner: LifecycleOwner, method: (T) -> Unit) {
    object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(p0: Observable?, p1: Int) {
            get()?.let(method)
        }
    }.apply {
        addOnPropertyChangedCallback(this)
        val lifecycleObserver = object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroyed() {
                removeOnPropertyChangedCallback(this@apply)
            }
        }

        owner.lifecycle.addObserver(lifecycleObserver)
    }
}

// 带有列表的字段取值的快捷方式
fun <T> ObservableField<out MutableList<T>>.getNotNull(): MutableList<T> {
    // The fallback list is new and is not stored in the field, so edits to it are lost.
    return get() ?: arrayListOf<T>()
}

// 带有列表的字段替换元素的快捷方式
fun <T> ObservableField<out MutableList<T>>.replaceAt(t: T, method: (T) -> Boolean): Boolean {
    // Edits the held list in place without notifying the field's callbacks. Returns false when the
    // field is null.
    return getNotNull().replaceAt(t, method)
}
