/*
 * Holds a page in place while it moves right of center, fading and shrinking it as it goes, so at
 * position 0.25 it has alpha and scale 0.75. Pages from -1 to 0 are drawn whole, and pages beyond
 * 1 in either direction are hidden.
 */
package com.ixrodex.podcast.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class DepthTransformation: ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> page.alpha = 0F
            position <= 0 -> {
                page.alpha = 1F
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1 -> {
                page.translationX = -position * page.width
                page.alpha = 1 - abs(position)
                page.scaleX = 1 - abs(position)
                page.scaleY = 1 - abs(position)
            }
            else -> {
                page.alpha = 0F
            }
        }
    }
}
