package com.ixrodex.podcast.download.weight

import android.graphics.Canvas
import android.view.View

/**
 * One drawing of a [ProgressButton] state ("concrete"): it paints into the button's canvas, follows
 * the button's size, and may run an animation while its state is shown.
 */
abstract class DrawTemplate(val view: View) {

    abstract fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)

    abstract fun onDraw(canvas: Canvas)

    /** Called when the state becomes the shown one. */
    open fun start() {
    }

    /** Called when another state replaces this one. */
    open fun stop() {
    }
}
