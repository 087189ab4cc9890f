package com.ixrodex.overview.campus.animation

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns the pages like a card around its vertical axis: the leaving page rotates away until it
 * stands edge-on at half way, then the next one rotates in. Each page is kept in place (no
 * sliding), and the half facing away is hidden.
 */
class CardFlipPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
        page.cameraDistance = page.width * CAMERA_DISTANCE
        if (position < -1f || position > 1f) {
            page.alpha = 0f
            page.visibility = View.INVISIBLE
            return
        }
        page.alpha = if (Math.abs(position) <= 0.5f) 1f else 0f
        // a page turned away takes no touches (it lies right over the shown one)
        page.visibility = if (Math.abs(position) <= 0.5f) View.VISIBLE else View.INVISIBLE
        page.pivotX = page.width / 2f
        page.pivotY = page.height / 2f
        page.rotationY = 180f * position
    }

    companion object {
        private const val CAMERA_DISTANCE = 12f
    }
}
