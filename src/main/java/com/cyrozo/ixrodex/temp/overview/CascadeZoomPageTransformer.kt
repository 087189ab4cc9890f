/*
 * Sets each ViewPager2 page's alpha, scale, vertical offset and elevation from its position
 * relative to the visible page.
 */
package com.cyrozo.ixrodex.temp.overview

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The vertical page change of [MainPageX]: the page leaving shrinks and fades as the next one
 * slides over it.
 */
class CascadeZoomPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            // Pages one full page or more away are hidden.
            position <= -1f || position >= 1f -> page.alpha = 0f
            position <= 0f -> {
                // At position -0.5 the scale is 0.85 + 0.15 × 0.5 = 0.925 and the alpha is 0.5. A
                // translationY of half the height cancels the page's upward scroll, so it stays
                // put while translationZ -1 keeps it under the incoming page.
                val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                page.alpha = 1 + position
                page.scaleX = scale
                page.scaleY = scale
                page.translationY = -page.height * position
                page.translationZ = -1f
            }
            else -> {
                // Every value is reset because ViewPager2 reuses page views that may still carry
                // the leaving-page settings.
                page.alpha = 1f
                page.scaleX = 1f
                page.scaleY = 1f
                page.translationY = 0f
                page.translationZ = 0f
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
    }
}
