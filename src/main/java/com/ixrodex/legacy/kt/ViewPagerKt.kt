/*
 * Adapts ViewPager's three-method page listener to lambdas. A caller passes only onPageSelected
 * and optionally the two scroll callbacks, which default to doing nothing. The listener is
 * registered at once, and each event is forwarded with its arguments unchanged.
 */
package com.ixrodex.legacy.kt

import androidx.viewpager.widget.ViewPager

inline fun ViewPager.addOnPageChangeListener2(
    crossinline onPageSelected: (position: Int) -> Unit,
    crossinline onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { _, _, _ -> },
    crossinline onPageScrollStateChanged: (state: Int) -> Unit = {}
) {
    // crossinline is required because the lambdas are called from inside this listener object
    // rather than directly in the inline body.
    addOnPageChangeListener(
        //回调ViewPage滑动状态的监听器
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The let on the pager only scopes the call; the receiver itself is not used.
                this@addOnPageChangeListener2.let {
                    onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }

            override fun onPageSelected(position: Int) {
                this@addOnPageChangeListener2.let { onPageSelected(position) }
            }

            override fun onPageScrollStateChanged(state: Int) {
                this@addOnPageChangeListener2.let { onPageScrollStateChanged(state) }
            }
        })
}
