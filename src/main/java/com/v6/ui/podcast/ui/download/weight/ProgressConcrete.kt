/*
 * Draws a circular progress indicator on a host View: an arc that starts at the top and sweeps
 * clockwise in proportion to mCurrentProgress out of 100, with an optional centred percentage
 * label. The centre and radius come from the view at construction and are refreshed in
 * onSizeChanged, and drawProgress reads them when onDraw runs. The colour and stroke properties
 * push their new values into the matching Paint. Setting the progress, the text visibility or the
 * fill mode asks the view to redraw.
 */
package com.v6.ui.podcast.ui.download.weight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import kotlin.properties.Delegates

/**
 *@description 圆形进度条
 *
 */
class ProgressConcrete(view: View) : DrawTemplate(view) {
    private var mProgressBarCentreX = view.width / 2f
    private var mProgressBarCentreY = view.height / 2f
    var mProgressRadius = 0f

    init {
        // 未指定半径时取测量宽高较小值的四分之一
        mProgressRadius = if (mProgressRadius == 0f) {
            // mProgressRadius is still 0 here, so this branch always runs at construction; a
            // 400x300 measured view gives 300 / 4 = 75.
            val min = view.measuredWidth.coerceAtMost(view.measuredHeight)
            min / 4f
        } else mProgressRadius
    }

    var mProgressForegroundColor by Delegates.observable(Color.CYAN) { _, _, new ->
        mProgressForegroundPaint.color = new
    }
    var mProgressBackgroundColor by Delegates.observable(Color.WHITE) { _, _, new ->
        mProgressBackgroundPaint.color = new
    }

    /**
     * Both paints take the same width, so the two rings stay equally thick.
     */
    var mProgressStroke by Delegates.observable(16f) { _, _, new ->
        mProgressForegroundPaint.strokeWidth = new
        mProgressBackgroundPaint.strokeWidth = new
    }
    var mProgressBackgroundPaint = Paint().apply {
        isAntiAlias = true
        color = mProgressBackgroundColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mProgressStroke
    }
        set(value) {
            field = value
            // 重新绘制整个视图
            view.postInvalidate()
        }
    var mProgressForegroundPaint = Paint().apply {
        isAntiAlias = true
        color = mProgressForegroundColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND // 设置话笔的样式
        strokeWidth = mProgressStroke // 设置画笔粗细
    }
        set(value) {
            field = value
            // 重新绘制整个视图
            view.postInvalidate()
        }
    var mProgressTextColor by Delegates.observable(Color.WHITE) { _, _, new ->
        mProgressTextPaint.setColor(new)
    }
    var mProgressTextPaint = Paint().apply {
        isAntiAlias = true
        setColor(mProgressTextColor)
        typeface = Typeface.DEFAULT_BOLD
    }

    // 进度条总进度
    private val mMaxProgress = 100f

    // 当前进度
    var mCurrentProgress: Float by Delegates.observable(0f) { property, oldValue, newValue ->
        view.invalidate()
    }

    // 设置是否显示文本
    var isShowText: Boolean by Delegates.observable(true) { property, oldValue, newValue ->
        view.postInvalidate()
    }

    // 设置是否填充圆弧
    var isFillCircle: Boolean by Delegates.observable(false) { property, oldValue, newValue ->
        mProgressForegroundPaint.style = if (newValue) Paint.Style.FILL else Paint.Style.STROKE
        // 重新绘制
        view.postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mProgressBarCentreX = w / 2f
        mProgressBarCentreY = h / 2f
        // Only a radius that is still 0 is recomputed from the laid-out size, so a radius set by
        // the caller survives size changes.
        mProgressRadius = if (mProgressRadius == 0f) {
            val min = view.width.coerceAtMost(view.height)
            min / 4f
        } else mProgressRadius
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.restore()
        // 绘制进度
        drawProgress(canvas)
    }

    // 圆弧文字大小
    var mProgressTextSize = 0f
    private fun drawProgress(canvas: Canvas) {
        // For example, progress 25 gives per 25 and a sweep of 25 * 3.6 = 90 degrees, starting
        // from -90, which is the top.
        val per = 100 * (mCurrentProgress / mMaxProgress)
        canvas.save()
        // The bounding square has side 2 * radius around the centre. useCenter follows
        // isFillCircle, so the fill style draws a pie wedge rather than an open arc.
        canvas.drawArc(mProgressBarCentreX - mProgressRadius,
            mProgressBarCentreY - mProgressRadius,
            mProgressBarCentreX + mProgressRadius,
            mProgressBarCentreY + mProgressRadius,
            -90f, per * 3.6f, isFillCircle, mProgressForegroundPaint)
        canvas.restore()
        if (isShowText) {
            // 绘制圆弧文字
            mProgressTextPaint.setColor(mProgressTextColor)
            // On the first draw the text size is set to radius * 2.2 / 3 (55 for radius 75) and
            // then kept. Later radius changes leave it alone unless it is reset to 0.
            mProgressTextSize = mProgressTextSize.takeIf { it != 0f }
                ?: ((mProgressRadius * 2.2f / 3).also { mProgressTextSize = it })
            mProgressTextPaint.textSize = mProgressTextSize
            canvas.save()

            // The label is centred horizontally by half its measured width and shifted down by
            // half the text size. toInt truncates, so 99.9 shows as 99%.
            canvas.drawText("${per.toInt()}%",
                mProgressBarCentreX - mProgressTextPaint.measureText("${per.toInt()}%") / 2f,
                mProgressBarCentreY + mProgressTextSize / 2f,
                mProgressTextPaint)
            canvas.restore()
        }

    }
}
