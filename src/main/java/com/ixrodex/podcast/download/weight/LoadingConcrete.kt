/*
 * Draws an indeterminate loading spinner: a single stroked arc that rotates while it alternately
 * grows and shrinks. One animator turns the whole arc through 360 degrees, and a second animator
 * drives the sweep. On each repeat of the sweep animator, the mode flips between growing and
 * shrinking, and the start offset shifts so that the arc never jumps. Every property change
 * invalidates the view, so onDraw reads the current angles and draws a single arc. Calls to start
 * and stop are guarded by isRunning.
 */
package com.ixrodex.podcast.download.weight

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Property
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.ixrodex.R
import com.melvetix.common.ext.color
import kotlin.math.min
import kotlin.properties.Delegates
import androidx.core.animation.addListener

class LoadingConcrete(view: View) : DrawTemplate(view) {
    private var mLoadingBarCentreX = 0.0f
    private var mLoadingBarCentreY = 0.0f
    var mLoadingBarRadius = 0.0f
    var mLoadingBarColor: Int by Delegates.observable(color(view.context,R.color.pod_download_button)
    ) { _, _, newValue ->
        mStrokePaint.color = newValue
    }
    var mLoadingBarStroke: Float by Delegates.observable(16.0f) { _, _, newValue ->
        mStrokePaint.strokeWidth = newValue
    }

    /**
     * Built from the colour and stroke declared above it, so those must stay declared first.
     * Setting the delegated properties later changes this paint in place.
     */
    var mStrokePaint = Paint().apply {
        isAntiAlias = true
        color = mLoadingBarColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mLoadingBarStroke
    }
        set(value) {
            field = value
            // Unlike invalidate, postInvalidate may be called from a thread other than the UI
            // thread.
            view.postInvalidate()
        }


    var currentGlobalAngle = 0f
        set(value) {
            field = value
            view.invalidate()
        }

    var currentSweepAngle = 0f
        set(value) {
            field = value
            view.invalidate()
        }

    private var minSweepAngle = 30f

    private var isRunning = false

    private var mCurrentGlobalAngleOffset = 0f

    private var mModeAppearing = true

    init {
        mLoadingBarCentreX = view.width / 2f
        mLoadingBarCentreY = view.height / 2f
        // The radius starts as a quarter of the shorter measured side; if that was 0,
        // onSizeChanged uses a third instead. For example, a 120x90 view gives 30.
        mLoadingBarRadius =
            if (mLoadingBarRadius == 0f) min(view.measuredWidth, view.measuredHeight) / 4f else mLoadingBarRadius
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mLoadingBarCentreX = w / 2f
        mLoadingBarCentreY = h / 2f
        mLoadingBarRadius =
            if (mLoadingBarRadius == 0f) min(w, h) / 3.0f else mLoadingBarRadius

    }

    override fun onDraw(canvas: Canvas) {
        var drawnGlobalAngle: Float
        val drawnSweepAngle: Float
        drawnGlobalAngle = currentGlobalAngle - mCurrentGlobalAngleOffset

        // While growing, the sweep runs from 30 to 330 degrees. While shrinking, the start moves
        // forward by currentSweepAngle and the sweep falls from 330 back to 30, so the arc's
        // trailing end catches up with its leading end.
        if (mModeAppearing) {
            drawnSweepAngle = currentSweepAngle + minSweepAngle
        } else {
            drawnGlobalAngle += currentSweepAngle
            drawnSweepAngle = 360 - currentSweepAngle - minSweepAngle
        }

        canvas.drawArc(
            mLoadingBarCentreX - mLoadingBarRadius,
            mLoadingBarCentreY - mLoadingBarRadius,
            mLoadingBarCentreX + mLoadingBarRadius,
            mLoadingBarCentreY + mLoadingBarRadius,
            drawnGlobalAngle,
            drawnSweepAngle,
            false,
            mStrokePaint
        )
    }

    /**
     * Starts the animation
     */
    override fun start() {
        // A repeated call does not restart the animators from their beginning.
        if (isRunning) return

        isRunning = true

        mObjectAnimatorAngle.start()
        mObjectAnimatorSweep.start()

        view.invalidate()
    }

    /**
     * Stops the animation
     */
    override fun stop() {
        if (!isRunning) return

        isRunning = false

        mObjectAnimatorAngle.cancel()
        mObjectAnimatorSweep.cancel()

        view.invalidate()
    }

    /**
     * A single target value means the animation runs from whatever angle the property holds when
     * it starts, up to 360, at a constant speed.
     */
    private val mObjectAnimatorAngle: ObjectAnimator = ObjectAnimator.ofFloat(
        this,
        object : Property<LoadingConcrete, Float>(Float::class.javaPrimitiveType, "angle") {
            override fun get(circularProgressView: LoadingConcrete): Float {
                return circularProgressView.currentGlobalAngle
            }

            override fun set(circularProgressView: LoadingConcrete, value: Float) {
                circularProgressView.currentGlobalAngle = value
            }
        },
        360f
    ).apply {
        interpolator = LinearInterpolator()
        duration = 1800L
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
    }

    /**
     * This two animations as special animations for angle property of view based on [Property] class,
     * [mObjectAnimatorAngle] class for global rotating of view.
     * [mObjectAnimatorSweep] sync between rotations of elements.
     */
    private val mObjectAnimatorSweep: ObjectAnimator = ObjectAnimator.ofFloat(
        this,
        object : Property<LoadingConcrete, Float>(Float::class.javaPrimitiveType, "arc") {
            override fun get(circularProgressView: LoadingConcrete): Float {
                return circularProgressView.currentSweepAngle
            }

            override fun set(circularProgressView: LoadingConcrete, value: Float) {
                circularProgressView.currentSweepAngle = value
            }
        },
        360 - 2 * minSweepAngle
    ).apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 900L
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        // Example: a shrink ends with start = global - offset + 300 and sweep 30. The next growth
        // begins with sweep 0 and an offset 60 larger, giving start = global - offset - 60, which
        // is the same angle modulo 360.
        addListener(onRepeat = {
            mModeAppearing = !mModeAppearing
            if (mModeAppearing) {
                mCurrentGlobalAngleOffset = (mCurrentGlobalAngleOffset + minSweepAngle * 2) % 360
            }
        })
    }

}
