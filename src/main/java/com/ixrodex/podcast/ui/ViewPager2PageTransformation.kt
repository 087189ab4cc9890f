package com.ixrodex.podcast.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Fades pages by their distance from the centre: alpha is 1 - |position|, floored at 0.2 within
 * one page, and pages farther away get 0.1.
 */
class ViewPager2PageTransformation : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position < -1) {
            page.alpha = 0.1f
        } else if (position <= 1) {
            page.alpha = Math.max(0.2f, 1 - Math.abs(position));
        } else {
            page.alpha = 0.1f;
        }
    }
}
