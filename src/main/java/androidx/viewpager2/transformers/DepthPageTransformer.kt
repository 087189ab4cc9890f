/*
 * This ViewPager2 transformer is called for each visible page with that page's offset: 0 is
 * centred, -1 one page to the left, 1 one page to the right.
 */
package androidx.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The page leaving to the left slides as usual; the page coming from the right fades in from behind it, growing from
 * three quarters of its size.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            // Pages more than one width away are hidden.
            position < -1 || position > 1 -> page.alpha = 0F
            // This resets everything the else branch changed, because the same page view can move
            // from the right into the centre.
            position <= 0 -> {
                page.alpha = 1F
                page.translationX = 0F
                page.translationZ = 0F
                page.scaleX = 1F
                page.scaleY = 1F
            }
            else -> {
                page.alpha = 1 - position
                // The translation cancels the page's own slide, so it fades in place; at 0.5,
                // alpha is 0.5 and scale is 0.875.
                page.translationX = page.width * -position
                // A Z of -1 keeps this page under the one leaving.
                page.translationZ = -1F
                val scale = 0.75F + 0.25F * (1 - position)
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
