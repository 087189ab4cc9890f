/*
 * Disposes a Disposable only when it is not already disposed.
 */
package com.melvetix.common.ext

import io.reactivex.disposables.Disposable

fun Disposable.safeDispose() {
    if (!this.isDisposed) {
        dispose()
    }
}
