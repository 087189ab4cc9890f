package com.ixrodex.widget.progress

import android.graphics.Canvas
import android.view.View

/**
 * What a [ViewDecorator] draws: told of the view's size, it draws into the view's canvas and
 * invalidates the view as its animation advances.
 */
abstract class ViewConcrete(protected val view: View) {

    protected var width = view.width
    protected var height = view.height

    open fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        width = w
        height = h
    }

    abstract fun onDraw(canvas: Canvas)
}
