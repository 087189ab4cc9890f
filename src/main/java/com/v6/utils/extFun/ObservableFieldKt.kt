/*
 * On each change the callback rereads the field and calls the lambda with the sender, property id
 * and value, skipping null values; keep the returned callback to unregister it.
 */
package com.v6.utils.extFun

import androidx.databinding.Observable
import androidx.databinding.ObservableField

inline fun <T> ObservableField<T>.addOnPropertyChangedCallback(crossinline method: (Observable, Int, T) -> Unit): Observable.OnPropertyChangedCallback {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            val t = this@addOnPropertyChangedCallback.get()
            t?.let {
                method(sender, propertyId, it)
            }
        }
    }
    addOnPropertyChangedCallback(callback)
    return callback
}
