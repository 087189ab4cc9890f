/*
 * Subscribes with an error consumer that prints the stack trace, so failures are logged instead of
 * reaching RxJava's default unhandled-error path.
 */
package com.melvetix.common.ext

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.subscribePlus(onNext: (T) -> Unit): Disposable {
    return subscribe(onNext) {
        it.printStackTrace()
    }
}

fun <T> Single<T>.subscribePlus(onSuccess: (T) -> Unit): Disposable {
    return subscribe(onSuccess) {
        it.printStackTrace()
    }
}
