/*
 * Draws a pause icon as two vertical lines with round caps, centered in the view. The lines share
 * one stroke paint, which follows mLineColor and mLineStroke.
 */
package com.ixrodex.podcast.download.weight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import kotlin.properties.Delegates

class PauseConcrete(view: View) : DrawTemplate(view) {

    var mLineColor: Int by Delegates.observable(Color.WHITE) { prop, _, new ->
        mPaint.color = new
    }

    /**
     * The delegate stores the value before it calls this callback, so mLineStroke already holds
     * the new width here.
     */
    var mLineStroke: Float by Delegates.observable(10f) { property, oldValue, newValue ->
        mPaint.strokeWidth = mLineStroke
    }

    var mLineLength = 30F

    var mLineSpace = 10F

    var mPaint = Paint().apply {
        isAntiAlias = true
        color = mLineColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mLineStroke
    }

    /**
     * startX is the left line: center minus half the gap minus one stroke. With width 100 it is
     * 50-5-10=35, and the second line is at 55.
     */
    private var startX: Float = ((view.measuredWidth / 2) - (mLineSpace / 2) - mLineStroke)
    private var startY: Float = ((view.measuredHeight / 2) - (mLineLength / 2))

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        startX = (w / 2) - (mLineSpace / 2) - mLineStroke
        startY = (h / 2) - (mLineLength / 2)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawLine(startX, startY, startX, startY + mLineLength, mPaint)
        canvas.drawLine(startX + mLineStroke + mLineSpace, startY, startX + mLineStroke + mLineSpace, startY + mLineLength, mPaint)
    }
}
