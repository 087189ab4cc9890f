/*
 * Makes a ViewPager2 follow the height of its selected page. On each selection the page's view is
 * measured in a posted task, at its own width with unconstrained height. The first change is
 * applied directly, and later changes run a 360 ms decelerating animation on the pager's layout
 * height. The running animator is stored as a view tag so that a newer selection can cancel it
 * before starting its own.
 */
@file:JvmName("ViewPager2Kt")

package androidx.viewpager2.widget

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.ixrodex.R

/**
 * Resizes the pager to the measured height of the selected page, animating after the first page.
 */
fun ViewPager2.autoHeight() {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // Held per registered callback, so each call to autoHeight begins with one jump instead of
        // an animation.
        var isFirstTime = true
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val pager = this@autoHeight
            // Nothing happens if the inner RecyclerView has no view holder bound for this
            // position.
            pager.mRecyclerView.findViewHolderForAdapterPosition(position)?.itemView?.run {
                post(object : Runnable {
                    override fun run() {
                        val widthMeasureSpec =
                            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                        // UNSPECIFIED lets the page report its full content height rather than one
                        // limited by the pager.
                        val heightMeasureSpec =
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        measure(widthMeasureSpec, heightMeasureSpec)
                        if (pager.layoutParams.height != measuredHeight) {

                            val tag = pager.getTag(R.id.view_pager2_auto_height)
                            if (tag is ValueAnimator) {
                                tag.pause()
                                tag.cancel()
                            }
                            var startValue = pager.layoutParams.height
                            val endValue = measuredHeight

                            if (isFirstTime) {
                                pager.layoutParams.height = endValue
                                pager.requestLayout()
                                isFirstTime = false
                                return
                            }


                            val animator = ValueAnimator.ofInt(startValue, endValue)
                                .setDuration(360)
                            animator.interpolator = DecelerateInterpolator()
                            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                                override fun onAnimationUpdate(animator: ValueAnimator) {
                                    val layoutParams = pager.layoutParams
                                    // Each frame writes the interpolated height and reassigns the
                                    // params so the pager lays out again.
                                    layoutParams.height = animator.animatedValue as Int
                                    pager.setLayoutParams(layoutParams)
                                }
                            })
                            animator.start()

                            pager.setTag(R.id.view_pager2_auto_height, animator)

                        }
                    }
                })
            }

        }
    })
}
