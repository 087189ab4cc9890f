/*
 * Draws a circular progress ring onto a host View through the DrawTemplate callbacks.
 * onSizeChanged sets the centre and radius, and onDraw sweeps an arc clockwise from the top in
 * proportion to mCurrentProgress out of 100, with an optional percentage label. The colour and
 * stroke delegates write new values into the shared Paint objects, while the progress and toggle
 * properties request a redraw.
 */
package com.ixrodex.podcast.download.weight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import kotlin.math.min
import kotlin.properties.Delegates

class ProgressConcrete(view: View) : DrawTemplate(view) {
    /**
     * 0 means the size is derived from the radius on first draw, and the computed value is then
     * kept.
     */
    var mProgressTextSize = 0f
    private var mProgressBarCentreX = 0f
    private var mProgressBarCentreY = 0f
    var mProgressRadius = 0f //半径
    var mProgressForegroundColor: Int by Delegates.observable(Color.CYAN) { _, _, n ->
        mProgressForegroundPaint.color = n
    }

    var mProgressBackgroundColor: Int by Delegates.observable(Color.WHITE) { _, _, n ->
        mProgressBackgroundPaint.color = n
    }

    /**
     * Both paints get the same width; these writes alone do not redraw the view.
     */
    var mProgressStroke: Float by Delegates.observable(16f) { _, _, n ->
        mProgressForegroundPaint.strokeWidth = n
        mProgressBackgroundPaint.strokeWidth = n
    }

    var mProgressBackgroundPaint: Paint = Paint().apply {
        isAntiAlias = true // 抗锯齿
        color = mProgressBackgroundColor // 画笔颜色 - 白色
        style = Paint.Style.STROKE // 填充模式 - 描边
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mProgressStroke // 描边宽度
    }
        set(value) {
            // Only replacing a whole Paint posts a redraw; changing the colour or stroke of the
            // current Paint does not.
            field = value
            view.postInvalidate()
        }
    var mProgressForegroundPaint: Paint = Paint().apply {
        isAntiAlias = true // 抗锯齿
        color = mProgressForegroundColor  // 画笔颜色 - 青色
        style = Paint.Style.STROKE // 填充模式 - 描边
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mProgressStroke // 描边宽度
    }
        set(value) {
            field = value
            view.postInvalidate()
        }
    var mProgressTextColor: Int by Delegates.observable(Color.WHITE) { _, _, n ->
        mProgressTextPaint.color = n
    }

    var mProgressTextPaint: Paint = Paint().apply {
        isAntiAlias = true // 抗锯齿
        color = mProgressTextColor
        // 画笔颜色 - 白色
        // 设置画笔的字体为黑体
        typeface = Typeface.DEFAULT_BOLD
    }

    private val mMaxProgress = 100f
    /**
     * Uses invalidate, which Android allows only on the UI thread, unlike the other toggles, which
     * use postInvalidate.
     */
    var mCurrentProgress: Float by Delegates.observable(0f) { _, _, _ ->
        view.invalidate()
    }

    var isShowText: Boolean by Delegates.observable(true) { _, _,_ ->
        view.postInvalidate()
    }

    /**
     * Filling also makes drawArc join the centre, so the arc becomes a pie slice.
     */
    var isFillCircle: Boolean by Delegates.observable(false) {_, _, n ->
        if (n) {
            mProgressForegroundPaint.style = Paint.Style.FILL
        } else {
            mProgressForegroundPaint.style = Paint.Style.STROKE
        }
        view.postInvalidate()
    }


    init {
        mProgressBarCentreX = view.width / 2f
        mProgressBarCentreY = view.height / 2f
        // The radius is still 0 here, so this is a quarter of the smaller measured side, which is
        // 0 if the view is unmeasured.
        mProgressRadius =
            if (mProgressRadius != 0f) mProgressRadius else min(
                view.measuredWidth,
                view.measuredHeight
            ) / 4f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mProgressBarCentreX = w / 2f
        mProgressBarCentreY = h / 2f
        // Only a zero radius is recomputed, as a third of the smaller side (300x240 gives 80).
        mProgressRadius =
            if (mProgressRadius != 0f) mProgressRadius else min(
                view.width,
                view.height
            ) / 3f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.restore()
        drawProgress(canvas)
    }


    private fun drawProgress(canvas: Canvas) {
        // Progress 25 gives 25, and 25 * 3.6 sweeps 90 degrees from -90, the top.
        val speed = 100 * (mCurrentProgress / mMaxProgress)
        canvas.save()
        canvas.drawArc(
            (mProgressBarCentreX - mProgressRadius),
            (mProgressBarCentreY - mProgressRadius),
            (mProgressBarCentreX + mProgressRadius),
            (mProgressBarCentreY + mProgressRadius),
            -90f,
            speed * 3.6f,
            isFillCircle,
            mProgressForegroundPaint
        )
        canvas.restore()
        // 画进度中心的文字
        if (isShowText) {
            mProgressTextPaint.color = mProgressTextColor
            // Radius 60 gives 44; the value is stored, so later radius changes do not affect it.
            mProgressTextSize = if(mProgressTextSize != 0f) mProgressTextSize else
                (mProgressRadius * 2.2f / 3)
            mProgressTextPaint.textSize = mProgressTextSize
            canvas.save()
            // Centres the label by half its measured width and puts the baseline half a text size
            // below the centre.
            canvas.drawText(
                "${speed.toInt()}%",
                mProgressBarCentreX - mProgressTextPaint.measureText("${speed.toInt()}%") / 2,
                (mProgressBarCentreY) + mProgressTextSize / 2,
                mProgressTextPaint
            )
            canvas.restore()
        }
    }
}
