package com.ixrodex.widget.progress.concrete.tick

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import com.ixrodex.widget.progress.ViewConcrete
import kotlin.math.min

/**
 * A tick drawn stroke by stroke by [tick]; the listener set through [setOnEndListener] is told
 * when it is complete.
 */
class TickConcrete(view: View, lineColor: Int) : ViewConcrete(view) {

    var mColor: Int = lineColor
        set(value) {
            field = value
            paint.color = value
            view.invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = lineColor
        strokeWidth = 4f * view.resources.displayMetrics.density
    }

    private var progress = 0f
    private var onEnd: (() -> Unit)? = null

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 400L
        addUpdateListener {
            progress = it.animatedValue as Float
            view.invalidate()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }
        })
    }

    fun tick() {
        animator.cancel()
        progress = 0f
        animator.start()
    }

    fun setOnEndListener(listener: () -> Unit) {
        onEnd = listener
    }

    override fun onDraw(canvas: Canvas) {
        if (progress <= 0f) return
        val size = min(width, height).toFloat()
        val left = (width - size) / 2f
        val top = (height - size) / 2f
        val path = Path().apply {
            moveTo(left + size * 0.25f, top + size * 0.52f)
            lineTo(left + size * 0.43f, top + size * 0.70f)
            lineTo(left + size * 0.76f, top + size * 0.34f)
        }
        val measure = PathMeasure(path, false)
        val drawn = Path()
        measure.getSegment(0f, measure.length * progress, drawn, true)
        canvas.drawPath(drawn, paint)
    }
}
