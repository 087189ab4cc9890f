// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper

/** A value that arrives later (null when it could not be had); callbacks run on the main thread. */
open class PendingResult<T> internal constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var done = false
    private var value: T? = null
    private val waiting = mutableListOf<(T?) -> Unit>()

    internal fun complete(result: T?) {
        val callbacks = synchronized(this) {
            if (done) return
            done = true
            value = result
            waiting.toList().also { waiting.clear() }
        }
        callbacks.forEach { cb -> handler.post { cb(result) } }
    }

    /**
     * Only callbacks are offered; Fotoapparat's PendingResult can also be awaited, blocking the
     * calling thread until the value arrives.
     */
    fun whenAvailable(callback: (T?) -> Unit) {
        val ready = synchronized(this) {
            if (!done) waiting += callback
            done
        }
        if (ready) handler.post { callback(value) }
    }

    internal fun <R> map(transform: (T) -> R?): PendingResult<R> {
        val next = PendingResult<R>()
        whenAvailable { next.complete(it?.let(transform)) }
        return next
    }

    companion object {
        fun <T> of(value: T?): PendingResult<T> = PendingResult<T>().also { it.complete(value) }
    }
}
