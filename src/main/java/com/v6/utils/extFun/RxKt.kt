/*
 * Subscribe with just a value handler; errors are only printed as stack traces, and the returned
 * Disposable ends the subscription.
 */
package com.v6.utils.extFun

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

inline fun <T> Observable<T>.subscribePlus(crossinline onNext: (T) -> Unit): Disposable {
    return subscribe({ onNext.invoke(it) }, { it.printStackTrace() })
}

inline fun <T> Single<T>.subscribePlus(crossinline onSuccess: (T) -> Unit): Disposable {
    return subscribe({ onSuccess.invoke(it) }, { it.printStackTrace() })
}
