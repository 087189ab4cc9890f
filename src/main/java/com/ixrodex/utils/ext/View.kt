/*
 * Extension helpers for a View: one renders the view into a new bitmap, and two register
 * ViewTreeObserver listeners that pass the caller both the observer and the listener, so a
 * callback can remove its own listener.
 */
package com.ixrodex.utils.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewTreeObserver

fun View.getCacheBitmapFromView(): Bitmap {
    val returnedBitmap =
        Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(returnedBitmap)
    this.draw(canvas)
    return returnedBitmap
}

inline fun View.addOnWindowAttachListener(
    crossinline onAttached: (treeObserver: ViewTreeObserver, listener: ViewTreeObserver.OnWindowAttachListener) -> Unit = { _, _ -> },
    crossinline onDetached: (treeObserver: ViewTreeObserver, listener: ViewTreeObserver.OnWindowAttachListener) -> Unit = { _, _ -> },
) {

    viewTreeObserver.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
        override fun onWindowAttached() {
            onAttached(viewTreeObserver, this)
        }

        override fun onWindowDetached() {
            onDetached(viewTreeObserver, this)
        }

    })
}

inline fun View.addOnPreDrawListener(
    crossinline onPre: (treeObserver: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) -> Boolean
) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Returning false from onPre cancels the current drawing pass. The listener stays
            // registered until the callback removes it.
            return onPre(viewTreeObserver, this)
        }
    })
}
