/*
 * Draws a download cloud in the host view with an arrow over it, and while started moves the arrow
 * up and down in a looping animation. Sizes come from the view's measured size at construction and
 * again from onSizeChanged, both through updateDrawable, which fills mArrowDefRest with the
 * resting arrow bounds. The animator calls setArrowRect, which offsets mArrowRect from those
 * resting bounds and invalidates the view. onDraw then applies mArrowRect to the arrow drawable.
 * stop cancels the animation and restores the resting bounds.
 */
package com.v6.ui.podcast.ui.download.weight

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.cyrozo.ixrodex.R

class WaitingConcrete(view: View) : DrawTemplate(view) {

    private var isRunning = false
    private val mCloudDrawable: Drawable by lazy {
        view.context.resources.getDrawable(R.mipmap.pod_btn_download_cloud)
    }
    private val mArrowDrawable: Drawable by lazy {
        view.context.resources.getDrawable(R.mipmap.pod_btn_download_arrow)
    }
    private val mArrowRect = Rect()
    private val mArrowDefRest = Rect()
    private var mObjectAnimator:ObjectAnimator

    init {
        updateDrawable(view.measuredWidth, view.measuredHeight)
        // The property name "arrowRect" makes ObjectAnimator look up setArrowRect(Float), so
        // renaming that method breaks the animation. The offset runs from -5 to 2 pixels over 800
        // ms, then jumps back to -5 and repeats forever.
        mObjectAnimator = ObjectAnimator.ofFloat(this, "arrowRect", -5f, 2f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 800L
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateDrawable(w, h)
    }

    // Scales both drawables to half of the shorter side and centres them in the view.
    private fun updateDrawable(width: Int, height: Int) {
        if (isRunning) mObjectAnimator.cancel()
        val cloudHeight:Float
        val cloudWidth:Float
        val arrowHeight:Float
        val arrowWidth:Float

        // Example: a 200x100 view is wider than tall, so the cloud is 50 px high and its width
        // keeps the drawable's aspect ratio. The arrow also gets a height of 50 px.
        if (width > height) {
            cloudHeight = height / 2f
            cloudWidth = (mCloudDrawable.intrinsicWidth * (cloudHeight / mCloudDrawable.intrinsicHeight))
            arrowWidth = (mArrowDrawable.intrinsicWidth * (cloudHeight / mArrowDrawable.intrinsicHeight))
            arrowHeight = cloudHeight
        } else {
            cloudWidth = width / 2f
            cloudHeight = (mCloudDrawable.intrinsicHeight * (cloudWidth / mCloudDrawable.intrinsicWidth))
            arrowHeight = (mArrowDrawable.intrinsicHeight * (cloudWidth / mArrowDrawable.intrinsicWidth))
            arrowWidth = cloudWidth
        }

        val left = (width - cloudWidth) / 2f
        val top = (height - cloudHeight) / 2f

        mCloudDrawable.setBounds(left.toInt(), top.toInt(), (left + cloudWidth).toInt(), (top + cloudHeight).toInt())

        val arrLeft = (width - arrowWidth) / 2f
        val arrTop = (height - arrowHeight) / 2f
        mArrowDefRest.set(arrLeft.toInt(), arrTop.toInt(), (arrLeft + arrowWidth).toInt(), (arrTop + arrowHeight).toInt())
        // Resets the live arrow bounds so any offset left over from the previous size is dropped.
        mArrowRect.set(mArrowDefRest)
        
        if (isRunning) mObjectAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        mCloudDrawable.draw(canvas)
        // Reassigned every frame because setArrowRect only changes mArrowRect, not the drawable.
        mArrowDrawable.bounds = mArrowRect
        mArrowDrawable.draw(canvas)
    }

    // Driven by the animator through the "arrowRect" property; shifts the arrow vertically.
    fun setArrowRect(value:Float) {
        // Only top and bottom move, so the arrow keeps its height and horizontal place. For
        // example, a resting top of 25 with value -5 gives top 20, and with value 1.6 gives 26,
        // since toInt truncates.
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
