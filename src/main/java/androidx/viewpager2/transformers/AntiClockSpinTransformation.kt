/*
 * Spins pages about their centre instead of sliding them: the slide is cancelled, each page is
 * shrunk and shown only within half a page of centre, and its turn unwinds toward centre.
 */
package androidx.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class AntiClockSpinTransformation: ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width

        if (Math.abs(position) < 0.5) {
            page.visibility = View.VISIBLE
            page.scaleX = (1 - Math.abs(position))
            page.scaleY = (1 - Math.abs(position))
        } else if (Math.abs(position) > 0.5) {
            page.visibility = View.GONE
        }

        if (position < -1) page.alpha = 0F
        else if (position <= 0) {
            page.alpha = 1F
            // At position -0.25 this gives 270 degrees, and the page reaches a full turn at
            // centre.
            page.rotation = 360 * (1 - Math.abs(position))
        } else if (position <= 1) {
            page.alpha = 1F
            page.rotation = (-360 * (1 - Math.abs(position)))
        } else page.alpha = 0F
    }
}
