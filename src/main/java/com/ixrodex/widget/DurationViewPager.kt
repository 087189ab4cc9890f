package com.ixrodex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A NoScrollViewPager whose page change animation lasts a set time (setScrollDuration).
 */
class DurationViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NoScrollViewPager(context, attrs) {

    private val scroller = DurationScroller(context)

    init {
        try {
            val field = androidx.viewpager.widget.ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(this, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setScrollDuration(duration: Int) {
        scroller.scrollDuration = duration
    }

    private class DurationScroller(context: Context) : Scroller(context, Interpolator { t ->
        // The pager's own quintic ease-out.
        val x = t - 1.0f
        x * x * x * x * x + 1.0f
    }) {
        var scrollDuration: Int = 0

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, if (scrollDuration > 0) scrollDuration else duration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            startScroll(startX, startY, dx, dy, 250)
        }
    }
}
