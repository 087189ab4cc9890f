package com.ixrodex.widget.progress.concrete.cross

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.ixrodex.widget.progress.ViewConcrete
import kotlin.math.min

/**
 * A cross whose two strokes are drawn one after the other by [start].
 */
class CrossConcrete(view: View, lineColor: Int) : ViewConcrete(view) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = lineColor
        strokeWidth = 4f * view.resources.displayMetrics.density
    }

    private var progress = 0f

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 400L
        addUpdateListener {
            progress = it.animatedValue as Float
            view.invalidate()
        }
    }

    fun start() {
        animator.cancel()
        progress = 0f
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        if (progress <= 0f) return
        val size = min(width, height) * 0.5f
        val left = (width - size) / 2f
        val top = (height - size) / 2f
        // First stroke from top left to bottom right, then top right to bottom left.
        val first = min(progress * 2f, 1f)
        canvas.drawLine(left, top, left + size * first, top + size * first, paint)
        if (progress > 0.5f) {
            val second = (progress - 0.5f) * 2f
            canvas.drawLine(left + size, top, left + size - size * second, top + size * second, paint)
        }
    }
}
