/*
 * Page transformer that shrinks pages toward 85% and fades them toward half opacity as they move
 * off centre, hiding pages more than one position away.
 */
package com.ixrodex.widget.viewpager

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
缩放效果
 */

class ViewPageTransformer1 : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val width = view.width
        val height = view.height
        when {
            position < -1 -> view.alpha = 0f// [-Infinity,-1)
            position <= 1 -> { // 滑动中[-1,1]

                // 缩放效果
                val mSCALE = (1 - Math.abs(position)).coerceAtLeast(MIN_SCALE)
                // Example: position 0.1 gives scale 0.9, and alpha becomes 0.5 + (0.05 / 0.15) *
                // 0.5 ≈ 0.67; from |position| 0.15 on, scale stays 0.85 and alpha 0.5.
                val vMargin = height * (1 - mSCALE) / 2
                val hMargin = width * (1 - mSCALE) / 2
                if (position < 0) {
                    view.translationX = hMargin - vMargin / 2
                } else {
                    view.translationX = -hMargin + vMargin / 2
                }

                // 缩放
                view.scaleX = mSCALE
                view.scaleY = mSCALE

                // alpha
                view.alpha =
                    MIN_ALPHA + (mSCALE - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }
            else ->  // (1,+Infinity]
                view.alpha = 0f
        }
    }

    companion object {

        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
