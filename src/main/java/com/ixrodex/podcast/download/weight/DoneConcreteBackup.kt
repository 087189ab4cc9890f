/*
 * Draws the word DOWNLOADED in bold, centred in the view. The centre and text size are taken from
 * the view at construction and refreshed on size changes, and onDraw reapplies colour and size to
 * the paint before measuring and drawing.
 */
package com.ixrodex.podcast.download.weight

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import kotlin.math.min
import kotlin.properties.Delegates

class DoneConcreteBackup(view: View) : DrawTemplate(view) {
    /**
     * Setting this also recolours the paint; the initial value reaches the paint only through init
     * and onDraw.
     */
    var mDoneTextColor: Int by Delegates.observable(0xffffffff.toInt()) { _, _,
        newValue ->
        mDoneTextPaint.color = newValue
    }

    private var mDoneBarCentreX = 0.0f
    private var mDoneBarCentreY = 0.0f
    var mDoneTextSize = 0.0f
    var mDoneTextPaint: Paint
    var mDoneText = "DOWNLOADED"

    init {
        mDoneBarCentreX = view.width / 2f
        mDoneBarCentreY = view.height / 2f
        // The size is derived only while it is still 0: for example, a 180x120 measured view gives
        // 120 / 3.6 ≈ 33.3.
        mDoneTextSize =
            if (mDoneTextSize == 0f) min(view.measuredWidth, view.measuredHeight) / 3.6f else mDoneTextSize
        mDoneTextPaint = Paint().apply {
            isAntiAlias = true
            color = mDoneTextColor
            typeface = Typeface.DEFAULT_BOLD
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mDoneBarCentreX = w / 2f
        mDoneBarCentreY = h / 2f
        mDoneTextSize =
            if (mDoneTextSize == 0f) min(view.measuredWidth, view.measuredHeight) / 3.6f else mDoneTextSize

    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        mDoneTextPaint.apply {
            color = mDoneTextColor
            textSize = mDoneTextSize
        }
        val measureText = mDoneTextPaint.measureText(mDoneText)
        canvas.drawText(
            mDoneText,
            mDoneBarCentreX - measureText / 2,
            mDoneBarCentreY + mDoneTextSize / 2,
            mDoneTextPaint
        )
        canvas.restore()
    }
}
