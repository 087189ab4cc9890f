/*
 * Draws a cloud with an arrow over it, both fitted to the view and centered, and can make the
 * arrow bob up and down in a loop. updateDrawable turns the view size into the cloud bounds and a
 * rest rectangle for the arrow. The animator feeds offsets to setArrowRect, which shifts a working
 * copy of that rectangle for onDraw to paint, and stop puts the arrow back at rest.
 */
package com.ixrodex.podcast.download.weight

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.ixrodex.R

class WaitingConcrete(view: View) : DrawTemplate(view) {

    private val mCloudDrawable by lazy {
        view.context.resources.getDrawable(R.drawable.pod_btn_download_cloud)
    }

    private val mArrowDrawable by lazy {
        view.context.resources.getDrawable(R.drawable.pod_btn_download_arrow)
    }


    private val mArrowRect = Rect()
    private val mArrowDefRest = Rect()
    private val mObjectAnimator: ObjectAnimator

    private var isRunning = false

    init {
        updateDrawable(view.measuredWidth, view.measuredHeight)

        // The animator finds setArrowRect by this property name and sweeps an offset from -5 to 2
        // pixels every 800 ms, jumping back to -5 at the start of each cycle.
        mObjectAnimator = ObjectAnimator.ofFloat(this, "arrowRect", -5f, 2f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 800
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateDrawable(w, h)
    }

    private fun updateDrawable(pw: Int, ph: Int) {
        if (isRunning) mObjectAnimator.cancel()

        var cloudWidth = 0f
        var cloudHeight = 0f
        var arrowWidth = 0f
        var arrowHeight = 0f

        // The longer side decides the fit: a wide view fills its height and a tall or square one
        // fills its width, each keeping the aspect ratio. For example, a 120x60 view with a 48x32
        // cloud gives a 90x60 cloud placed at left 15, top 0.
        if (pw > ph) {
            cloudHeight = ph.toFloat()
            cloudWidth = mCloudDrawable.intrinsicWidth * (cloudHeight / mCloudDrawable.intrinsicHeight)
            arrowHeight = cloudHeight
            arrowWidth = mArrowDrawable.intrinsicWidth * (cloudHeight / mArrowDrawable.intrinsicHeight)
        } else {
            cloudWidth = pw.toFloat()
            cloudHeight = mCloudDrawable.intrinsicHeight * (cloudWidth / mCloudDrawable.intrinsicWidth)
            arrowHeight = mArrowDrawable.intrinsicHeight * (cloudWidth / mArrowDrawable.intrinsicWidth)
            arrowWidth = cloudWidth
        }

        mCloudDrawable.setBounds(
            ((pw.toFloat() - cloudWidth) / 2).toInt(),
            ((ph.toFloat() - cloudHeight) / 2).toInt(),
            ((pw.toFloat() - cloudWidth) / 2 + cloudWidth).toInt(),
            ((ph.toFloat() - cloudHeight) / 2 + cloudHeight).toInt())

        mArrowDefRest.set(
            ((pw.toFloat() - arrowWidth) / 2).toInt(),
            ((ph.toFloat() - arrowHeight) / 2).toInt(),
            ((pw.toFloat() - arrowWidth) / 2 + arrowWidth).toInt(),
            ((ph.toFloat() - arrowHeight) / 2 + arrowHeight).toInt())

        // A resize drops any offset and returns the arrow to its new rest position.
        mArrowRect.set(mArrowDefRest)
        if (isRunning) mObjectAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        mCloudDrawable.draw(canvas)

        // Bounds are reassigned every frame because setBounds copies the rectangle, so later
        // changes to mArrowRect would not otherwise reach the drawable.
        mArrowDrawable.bounds = mArrowRect
        mArrowDrawable.draw(canvas)
    }

    // Called by mObjectAnimator through the "arrowRect" property name
    @Suppress("unused")
    fun setArrowRect(value: Float) {
        // Only top and bottom move, so the arrow keeps its width. An offset of -5 lifts it 5
        // pixels, and fractional sums are truncated toward zero.
        mArrowRect.top = (mArrowDefRest.top + value).toInt()
        mArrowRect.bottom = (mArrowDefRest.bottom + value).toInt()

        view.invalidate()
    }

    override fun start() {
        mObjectAnimator.start()
        view.invalidate()
    }

    override fun stop() {
        mObjectAnimator.cancel()

        mArrowRect.set(mArrowDefRest)
        view.invalidate()
    }
}
