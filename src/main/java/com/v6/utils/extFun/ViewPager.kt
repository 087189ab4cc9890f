/*
 * Wraps ViewPager's OnPageChangeListener so callers can pass lambdas. Only onPageSelected is
 * required, and the other two callbacks default to no-ops. Each listener method forwards its
 * arguments unchanged.
 */
package com.v6.utils.extFun

import androidx.viewpager.widget.ViewPager

fun ViewPager.addOnPageChangeListener(
    onPageSelected: (Int) -> Unit,
    onPageScrolled: (Int, Float, Int) -> Unit = { _, _, _ -> },
    onPageScrollStateChanged: (Int) -> Unit = {}
) {
    // This call takes a listener object, so it resolves to ViewPager's member method, not this
    // extension.
    this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            onPageSelected(position)
        }
    })
}
