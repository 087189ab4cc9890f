/*
 * Adapts ViewPager's three-method page-change listener to lambdas, so callers pass a page-selected
 * handler and may add the other two, each forwarded unchanged.
 */
package com.melvetix.common.ext

import androidx.viewpager.widget.ViewPager

/**
 * The scroll defaults do nothing, and each call adds another listener without removing earlier
 * ones.
 */
fun ViewPager.addOnPageChangeListener(
    onPageSelected: (Int) -> Unit,
    onPageScrolled: (Int, Float, Int) -> Unit = { _, _, _ -> },
    onPageScrollStateChanged: (Int) -> Unit = {}
) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            onPageScrolled.invoke(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) =
            onPageSelected.invoke(position)

        override fun onPageScrollStateChanged(state: Int) =
            onPageScrollStateChanged.invoke(state)
    })
}
