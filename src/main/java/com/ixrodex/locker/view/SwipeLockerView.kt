/*
 * Handles each touch gesture itself. Down records the starting x, move drags the first child to
 * the right, and up or cancel snaps the child back. Only an up that is far enough calls onSwipe.
 */
package com.ixrodex.locker.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The slider that locks or unlocks the reserved locker: a drag across most of its width (70%)
 * is a swipe and calls onSwipe; a shorter drag springs back and does nothing.
 */
class SwipeLockerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle) {

    var onSwipe: (() -> Unit)? = null
    private var downX = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            // The drag is clamped to 0..width, so the child never moves left or past the view's
            // right edge.
            MotionEvent.ACTION_MOVE -> getChildAt(0)?.translationX = (event.x - downX).coerceIn(0f, width.toFloat())
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                getChildAt(0)?.translationX = 0f
                // With a width of 400 px a swipe needs 280 px: down at 20 and up at 310 fires. A
                // cancel never fires, and a view of width 0 ignores the drag.
                if (event.actionMasked == MotionEvent.ACTION_UP && width > 0 && event.x - downX >= width * SWIPE_FRACTION) {
                    onSwipe?.invoke()
                }
            }
        }
        return true
    }

    companion object {
        const val SWIPE_FRACTION = 0.7f
    }
}
