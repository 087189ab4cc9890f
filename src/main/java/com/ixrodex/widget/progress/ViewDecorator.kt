package com.ixrodex.widget.progress

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A view that hands its size and drawing to a [ViewConcrete], the object that draws and animates
 * what the view shows (a spinner, a tick, a cross).
 */
abstract class ViewDecorator(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    protected var mConcrete: ViewConcrete? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mConcrete?.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mConcrete?.onDraw(canvas)
    }
}
