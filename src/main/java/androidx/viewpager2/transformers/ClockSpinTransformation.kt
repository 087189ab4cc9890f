/*
 * Pins each page over the current one by cancelling its slide, shrinks it and hides it beyond half
 * a page from centre, and rotates it 360 degrees per page of offset.
 */
package androidx.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ClockSpinTransformation : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
        if (Math.abs(position) <= 0.5) {
            page.visibility = View.VISIBLE
            page.scaleX = 1 - Math.abs(position)
            page.scaleY = 1 - Math.abs(position)
        } else if (Math.abs(position) > 0.5) {
            page.visibility = View.GONE
        }
        if (position < -1) page.alpha = 0F
        else if (position <= 0) {
            page.alpha = 1F
            // At position -0.25 this gives 90 degrees, and the page is upright at centre.
            page.rotation = 360 * Math.abs(position)
        } else if (position <= 1) {
            page.alpha = 1F
            page.rotation = (-360 * Math.abs(position))
        } else page.alpha = 0F
    }
}
