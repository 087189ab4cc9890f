package com.ixrodex.widget.viewpager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A Scroller that makes every page change of a ViewPager last scrollDuration ms; installed into a
 * pager with initViewPagerScroll.
 */
class ViewPagerScroller(context: Context, private val scrollDuration: Int) :
    Scroller(context, Interpolator { t ->
        // ViewPager's own quintic ease-out
        val x = t - 1.0f
        x * x * x * x * x + 1.0f
    }) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    /** Puts this scroller in place of the pager's own one. */
    fun initViewPagerScroll(viewPager: ViewPager) {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(viewPager, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
