/*
 * Calls dispose only while not yet disposed, so repeat calls do nothing.
 */
package com.ixrodex.utils.ext

import io.reactivex.disposables.Disposable

fun Disposable.safeDispose() {
    if (!isDisposed) {
        dispose()
    }
}
