/*
 * Kotlin extension helpers for views: visibility switches, toasts, resource lookups, touch
 * hit-tests, geometry and animations. The boolean visibility helpers all go through visible, gone
 * and invisible, and the fade and height animations build on them. animHeightShow and
 * animHeightHide first cancel the view's running Animation and the animator passed in, then return
 * a new animator, so a caller can keep it and pass it to the next call. The two hit-tests differ
 * in coordinate space: one uses screen positions, the other the parent's.
 */
@file:JvmName("ViewKt")

package com.melvetix.common.ext

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import com.melvetix.widget.animations.addListener

/***
 * Inflate layout.
 */
fun ViewGroup.inflate(resource: Int, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(resource, this, attachToRoot)

/** 显示Toast, 使用长时长显示 */
fun View.toast(@StringRes id: Int) {
    Toast.makeText(context, id, Toast.LENGTH_LONG).show()
}

/** 显示Toast, 使用长时长显示 */
fun View.toast(str: String) {
    Toast.makeText(context, str, Toast.LENGTH_LONG).show()
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * A false argument hides with GONE, not INVISIBLE, so the view gives up its layout space.
 */
fun View.visible(isVisible: Boolean) {
    if (isVisible) this.visible() else gone()
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * gone(false) and invisible(false) both make the view VISIBLE.
 */
fun View.gone(isGone: Boolean) {
    if (isGone) this.gone() else visible()
}

fun View.invisible(isInvisible: Boolean) {
    if (isInvisible) this.invisible() else visible()
}

fun View.string(@StringRes res: Int) = context.string(res)

fun View.string(@StringRes res: Int, vararg args: String) = context.string(res, *args)

/**
 * The quantity both picks the plural form and is passed as the only format argument, so with 3 a
 * "%d" in the chosen form becomes "3".
 */
fun View.quantityString(@PluralsRes res: Int, quantity: Int): String =
    this.context.resources.getQuantityString(res, quantity, quantity)

fun View.color(@ColorRes res: Int) = context.color(res)

/**
 * The receiver is typed T, so the block sees the concrete view type without a cast.
 */
fun <T : View> T.onClick(method: T.() -> Unit) {
    this.setOnClickListener { method(this) }
}

fun View.addOnPreDrawListener(onPre: ViewTreeObserver.(ViewTreeObserver.OnPreDrawListener) -> Boolean) =
    this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener itself is passed to the block so the block can unregister it. Returning
            // false cancels the current draw pass.
            return onPre(this@addOnPreDrawListener.viewTreeObserver, this)
        }
    })

/**
 * The listener is removed before onPre runs, so onPre runs at most once, and its result still
 * decides whether that one frame is drawn.
 */
fun View.addOnPreDrawListenerOnce(onPre: () -> Boolean) =
    this.addOnPreDrawListener { listener ->
        removeOnPreDrawListener(listener)
        onPre()
    }


/**
 * 判断触摸点是否在指定View上
 */
fun View?.isMotionOnTargetView(event: MotionEvent?): Boolean {
    if (event == null || this == null) return false

    // The view's place on the screen is compared with rawX/rawY, which are screen coordinates too,
    // so the test holds in any window. Edges are exclusive, so a touch exactly on the border
    // returns false.
    val location = intArrayOf(0, 0)
    getLocationOnScreen(location)
    val top = location[1]
    val bottom = location[1] + this.height
    val left = location[0]
    val right = location[0] + this.width

    return event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom
}


/**
 * 判断触摸点是否在指定View上（相对父布局坐标）
 */
fun View?.isMotionOnViewRelativeParent(event: MotionEvent?): Boolean {
    // The view's left, top, right and bottom are in its parent's coordinates, so this only works
    // when event.x and event.y are also relative to the parent, for example an event received by
    // the parent. As in the screen version, edges are exclusive.
    if (event == null || this == null) return false
    val top = this.top
    val bottom = this.top + this.height
    val left = this.left
    val right = this.left + this.width

    return event.x > left && event.x < right && event.y > top && event.y < bottom
}

/**
 * 获取View的位置
 * 如果View还未测量，返回的内容将是不准确的
 */
fun View.getLocationInWindow(): Rect {
    // The size comes from the measured size, not the laid-out size. A window location of (10, 20)
    // with a 100×50 measure gives Rect(10, 20, 110, 70).
    val location = intArrayOf(0, 0)
    getLocationInWindow(location)
    return Rect().apply {
        left = location.first()
        top = location[1]
        right = left + measuredWidth
        bottom = top + measuredHeight
    }
}

/**
 * 按指定Rect布局View
 */
fun View.layout(rect: Rect) {
    layout(rect.left, rect.top, rect.right, rect.bottom)
}

/**
 * 渐变消失
 */
fun View.fadeGone(
    duration: Long = 341L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator(),
    onEnd: () -> Boolean = { false }
) {
    // fillAfter keeps the view transparent after the fade ends. If onEnd returns true, the
    // visibility is left unchanged, but the view still draws at alpha 0.
    val animation = AlphaAnimation(1.0f, 0.0f).apply {
        this.duration = duration
        this.interpolator = interpolator
        fillAfter = true
    }
    animation.addListener(
        onEnd = {
            if (!onEnd())
                this.gone()
        }
    )
    this.startAnimation(animation)
}

/**
 * 渐变消失
 */
fun View.fadeInvisible(
    duration: Long = 341L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator()
) {
    val animation = AlphaAnimation(1.0f, 0.0f).apply {
        this.duration = duration
        this.interpolator = interpolator
        fillAfter = true
    }
    animation.addListener(
        onEnd = {
            this.invisible()
        }
    )
    this.startAnimation(animation)
}

/**
 * 渐变显示
 */
fun View.fadeVisible(
    duration: Long = 341L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator()
) {
    // The view is made VISIBLE before the animator starts, so the alpha ramp from 0 to 1 can be
    // seen.
    visible()
    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
    animator.run {
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener {
            alpha = it.animatedValue as Float
        }
    }
    animator.start()
}

/**
 * 伴随高度动画的显示
 */
fun View.animHeightShow(oldHeightAnimator: ValueAnimator?, height: Float): ValueAnimator? {
    // Cancelling first stops an earlier fade or height animation from fighting this one over
    // visibility and layoutParams.height.
    animation?.cancel()
    oldHeightAnimator?.cancel()
    fadeVisible(580)
    return ValueAnimator.ofFloat(0.0f, height)?.apply {
        // OvershootInterpolator briefly pushes the height past the target. For a target of 200 px,
        // the height climbs a little above 200 and then settles at 200.
        interpolator = OvershootInterpolator()
        duration = 640L
        addUpdateListener {
            val layoutParams = this@animHeightShow.layoutParams
            layoutParams.height = (it.animatedValue as Float).toInt()
            // Assigning layoutParams again on each frame is what requests a new layout with the
            // changed height.
            this@animHeightShow.layoutParams = layoutParams
        }
        start()
    }
}

/**
 * 伴随高度动画的隐藏
 */
fun View.animHeightHide(oldHeightAnimator: ValueAnimator?, height: Float): ValueAnimator? {
    animation?.cancel()
    oldHeightAnimator?.cancel()
    // The fade lasts 360 ms, the same as the height animator, and it sets the view to GONE when it
    // ends.
    fadeGone(360)
    return ValueAnimator.ofFloat(height, 0.0f)?.apply {
        interpolator = AccelerateDecelerateInterpolator()
        duration = 360L
        addUpdateListener {
            val layoutParams = this@animHeightHide.layoutParams
            layoutParams.height = (it.animatedValue as Float).toInt()
            this@animHeightHide.layoutParams = layoutParams
        }
        start()
    }
}

/** 遍历所有子孙View */
fun View.forEachChildren(method: (View) -> Unit) {
    getAllChildViews(this).forEach(method)
}

/**
 * The walk is depth-first and pre-order, and the root view is not included. For A with children B
 * (which holds C) and D, the result is [B, C, D].
 */
private fun getAllChildViews(view: View): List<View> {
    val allChildViews = mutableListOf<View>()
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val viewChild = view.getChildAt(i)
            allChildViews.add(viewChild)
            getAllChildViews(viewChild).forEach {
                allChildViews.add(it)
            }
        }
    }
    return allChildViews
}

/**
 * 旋转动画
 */
fun View.rotateAnim(
    fromDegrees: Float,
    toDegrees: Float,
    duration: Long = 348L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator()
) {
    // The pivot is the view's centre. A view Animation only changes how the view is drawn, and
    // fillAfter holds the final angle on screen while the rotation property stays unchanged.
    val animation = RotateAnimation(
        fromDegrees,
        toDegrees,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    ).apply {
        this.duration = duration
        this.interpolator = interpolator
        fillAfter = true
    }
    this.startAnimation(animation)
}

/**
 * 属性动画旋转
 */
fun View.rotateObjAnim(
    fromDegrees: Float,
    toDegrees: Float,
    duration: Long = 348L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator()
) {
    // This animator changes the real rotation property, so the final angle stays after the
    // animation ends.
    val animator = ObjectAnimator.ofFloat(
        this, "rotation",
        fromDegrees, toDegrees
    ).apply {
        this.duration = duration
        this.interpolator = interpolator
    }
    animator.start()
}

/**
 * 获取View尺寸，最小值为48dp
 */
fun View.getViewRect(): Rect? {
    // 48 dp is converted to pixels, which is 96 px at density 2.0. A smaller view is grown to that
    // size around its centre, in parent coordinates. With left 10, right 40, top 0 and bottom 20,
    // the centre is (25, 10), giving Rect(-23, -38, 73, 58).
    val minSize = 48 * resources.displayMetrics.density
    val targetWidth = minSize.coerceAtLeast(width.toFloat())
    val targetHeight = minSize.coerceAtLeast(height.toFloat())
    val rect = Rect()

    // A GONE view returns null, even though the sizes above have already been computed.
    if (visibility == View.GONE) {
        return null
    }
    rect.left = ((left + right) / 2f - targetWidth / 2f).toInt()
    rect.top = ((top + bottom) / 2f - targetHeight / 2f).toInt()
    rect.bottom = (rect.top + targetHeight).toInt()
    rect.right = (rect.left + targetWidth).toInt()
    return rect
}
