/*
 * Registers a data-binding change callback that also receives the field's current value. It
 * returns the callback so the caller can remove it later.
 */
package com.ixrodex.legacy.utls

import androidx.databinding.Observable
import androidx.databinding.ObservableField

inline fun <T> ObservableField<T>.addOnPropertyChangedCallback2(
    crossinline method: (sender: Observable?, propertyId: Int, value: T) -> Unit
): Observable.OnPropertyChangedCallback {
    val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            get()?.let {
                method(sender, propertyId, it)
            }
        }
    }
    addOnPropertyChangedCallback(callback)
    return callback
}
