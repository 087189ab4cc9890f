/*
 * Keeps this FrameLayout square by cutting both measured sides down to the shorter one. Each
 * measure pass also adds a one-shot pre-draw check. If the laid-out width and height still differ,
 * that check writes the smaller side into the layout params and cancels the current draw.
 */
package com.ixrodex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import kotlin.math.min

class SquareLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width: Int = measuredWidth
        val height: Int = measuredHeight
        // For example, a measured 400 by 300 becomes 300 by 300. Equal sides are left unchanged.
        val size = if (width < height) width else height
        setMeasuredDimension(
            size,
            size
        ) // Snap to the smaller side
        // Runs on every measure pass; each registered pre-draw listener removes itself the first
        // time it runs.
        init()
    }

    private fun init() {
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                viewTreeObserver.removeOnPreDrawListener(this)
                // This compares the laid-out size, which can differ from the measured size set in
                // onMeasure.
                if (width != height) {
                    val size = min(width, height)
                    layoutParams?.height = size
                    layoutParams?.width = size
                    // Returning false cancels this frame's draw, so a non-square frame is not
                    // drawn.
                    return false
                }
                return true
            }
        })
    }
}
