/*
 * Draws a two-bar pause icon as rounded stroked lines. The paint is built once at construction,
 * and the observable colour and stroke properties keep it in sync. Bar positions come from the
 * view's measured size at construction and are recomputed on each size change. onDraw only reads
 * the cached positions.
 */
package com.v6.ui.podcast.ui.download.weight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import kotlin.properties.Delegates

class PauseConcrete(view: View) : DrawTemplate(view) {
    /**
     * Each assignment pushes the value into the shared paint, so the next onDraw uses it without
     * rebuilding the paint.
     */
    var mLineColor by Delegates.observable(Color.WHITE) { _, _, color ->
        mPaint.color = color
    }
    var mLineStroke by Delegates.observable(10f) { _, _, stroke ->
        mPaint.strokeWidth = mLineStroke
    }
    var mLineLength = 30f
    var mLineSpace = 10f
    private var startX = 0f
    private var startY = 0f

    var mPaint: Paint

    /**
     * mLineSpace or mLineLength changes only move the bars after the next size change. For
     * example, w=100, h=100, space 10, stroke 10 and length 30 give startX=35 and startY=35.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        startX = (w / 2).toFloat() - mLineSpace / 2 - mLineStroke
        startY = (h / 2 - mLineLength / 2)
    }

    init {
        mPaint = Paint().run {
            isAntiAlias = true
            color = mLineColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = mLineStroke
            this
        }
        // Place the two bars around the view's center, separated by mLineSpace
        startX = (view.measuredWidth / 2).toFloat() - mLineSpace / 2 - mLineStroke
        startY = (view.measuredHeight / 2 - mLineLength / 2)
    }

    override fun onDraw(canvas: Canvas) {
        // The second bar sits one stroke plus one space right of the first, at 55 in the example
        // above.
        canvas.drawLine(startX, startY, startX, startY + mLineLength, mPaint)
        canvas.drawLine(
            startX + mLineStroke + mLineSpace, startY,
            startX + mLineStroke + mLineSpace, startY + mLineLength, mPaint
        )
    }
}
