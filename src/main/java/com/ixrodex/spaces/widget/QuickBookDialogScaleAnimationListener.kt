/*
 * Animator update listener that sets the view's X and Y scale to the animator's current Float
 * value, then invalidates the view to redraw.
 */
package com.ixrodex.spaces.widget

import android.animation.ValueAnimator
import android.view.View

internal class QuickBookDialogScaleAnimationListener(
  private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        view.scaleX = fraction
        view.scaleY = fraction
        view.invalidate()
    }
}
