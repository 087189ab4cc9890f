package com.ixrodex.podcast.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Shrinks and fades pages within one page of the centre. Scale is 1 - |position| but never below
 * 0.93, and alpha never below 0.3; for example, position 0.5 gives scale 0.93 and alpha 0.5.
 * Farther pages get alpha 0 and keep their last scale.
 */
class ZoomOutTransformation : ViewPager2.PageTransformer {


    companion object {
        private const val MIN_SCALE = 0.93f
        private const val MIN_ALPHA = 0.3f
    }

    override fun transformPage(page: View, position: Float) {
        if (position < -1){
            page.alpha = 0f;
        }else if (position <= 1){
            page.scaleX = Math.max(MIN_SCALE, 1 - Math.abs(position))
            page.scaleY = Math.max(MIN_SCALE, 1 - Math.abs(position))
            page.alpha = Math.max(MIN_ALPHA, 1 - Math.abs(position));
        }else{
            page.alpha = 0f;
        }
    }
}
