/*
 * Extension functions on AvailableMapHomeFragment that animate parts of the map screen: a cover
 * that fades over the content, and a timeframe drawer with a collapsible selector and a
 * custom-timeframe row. Each call looks its views up by id from the root it is passed. Running
 * ValueAnimators are stored as view tags, so the next call on the same view can cancel them before
 * it starts its own. showTimeframe measures the selector's natural height once and keeps it in a
 * file-level variable, which showTimeframeSelector expands to. hideTimeframe runs its drawer and
 * footer changes only after hideTimeframeSelector has finished.
 */
package com.ixrodex.spaces.map

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.ixrodex.R
import com.ixrodex.utils.ext.addOnPreDrawListener
import com.melvetix.common.ext.color
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.visible
import com.melvetix.widget.animations.addListener

/**
 * Natural height of the timeframe selector in pixels; 0 means it has not been measured yet. It
 * lives at file level, so it outlives any one fragment and is shared by all instances.
 * showTimeframe fills it once, and showTimeframeSelector animates up to it.
 */
private var mSelectorOriginHeight = 0

/**
 * Makes the cover visible, sets its description and fades it in over 320 ms. isLoading decides the
 * state of the logo and the progress bar.
 */
fun AvailableMapHomeFragment.showContainerCover(view: View, desc: String, isLoading: Boolean = false) {
    view.findViewById<FrameLayout>(R.id.spaces_map_cover).visible()

    // Stops any fade that is still running, so the new fade-in starts from a clean state instead
    // of blending with the old one. A cancel ends the old fade, so its listener is dropped first;
    // otherwise a running fade-out would make the cover GONE again.
    view.findViewById<FrameLayout>(R.id.spaces_map_cover).animation?.setAnimationListener(null)
    view.findViewById<FrameLayout>(R.id.spaces_map_cover).animation?.cancel()
    view.findViewById<FrameLayout>(R.id.spaces_map_cover).clearAnimation()

    // The logo and the progress bar get the same flag, so they are always shown or hidden
    // together.
    view.findViewById<ImageView>(R.id.spaces_map_cover_logo).gone(!isLoading)
    view.findViewById<ProgressBar>(R.id.spaces_map_cover_loading).gone(!isLoading)
    view.findViewById<TextView>(R.id.spaces_map_cover_desc).text = desc

    val containerCoverInAnimation = AlphaAnimation(0f, 1f)
    containerCoverInAnimation.duration = 320L
    containerCoverInAnimation.interpolator = AccelerateDecelerateInterpolator()
    containerCoverInAnimation.fillAfter = true

    view.findViewById<FrameLayout>(R.id.spaces_map_cover).startAnimation(containerCoverInAnimation)
}

/**
 * Fades the cover out over 680 ms and makes it GONE when the fade ends. A cover that is already
 * GONE returns at once, so no fade runs on a hidden view.
 */
fun AvailableMapHomeFragment.hideContainerCover(view: View) {
    if (view.findViewById<FrameLayout>(R.id.spaces_map_cover).visibility == View.GONE) {
        return
    }
    view.findViewById<FrameLayout>(R.id.spaces_map_cover).animation?.cancel()
    view.findViewById<FrameLayout>(R.id.spaces_map_cover).clearAnimation()

    val outAnimAlpha = AlphaAnimation(1f, 0f)
    outAnimAlpha.duration = 680L
    outAnimAlpha.interpolator = AccelerateDecelerateInterpolator()
    // fillAfter keeps the cover transparent from the end of the fade until the listener makes it
    // GONE, so it does not flash back at full alpha.
    outAnimAlpha.fillAfter = true
    outAnimAlpha.addListener(onEnd = {
        view.findViewById<FrameLayout>(R.id.spaces_map_cover).gone()
    })

    view.findViewById<FrameLayout>(R.id.spaces_map_cover).startAnimation(outAnimAlpha)
}

/**
 * Opens the timeframe drawer: it collapses the selector, switches the footer buttons to their
 * cancel and see-availability state, slides the drawer up and shrinks the custom-timeframe row to
 * nothing.
 */
fun AvailableMapHomeFragment.showTimeframe(view: View) {
    val selectorDrawer = view.findViewById<View>(R.id.spaces_map_timeframe_selector)
    val selectorLayoutParams = selectorDrawer.layoutParams as LinearLayout.LayoutParams
    if (mSelectorOriginHeight == 0) {
        // Measure the selector's natural height once, then collapse it
        selectorLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        selectorDrawer.layoutParams = selectorLayoutParams
        selectorDrawer.visible()
        selectorDrawer.invalidate()
        // The height is read in a pre-draw listener because only then has layout run with
        // WRAP_CONTENT. The listener removes itself so it runs once. Returning false skips drawing
        // that frame, so the selector is never seen expanded.
        selectorDrawer.addOnPreDrawListener { vto, preDraw ->
            vto.removeOnPreDrawListener(preDraw)
            mSelectorOriginHeight = selectorDrawer.height
            selectorLayoutParams.height = 0
            selectorDrawer.layoutParams = selectorLayoutParams
            selectorDrawer.gone()
            false
        }
    } else {
        // Once the height is known, the selector is collapsed to 0 and hidden straight away, with
        // no animation.
        selectorLayoutParams.height = 0
        selectorDrawer.layoutParams = selectorLayoutParams
        selectorDrawer.gone()
    }

    // hideTimeframe puts these labels, the background and the text colour back.
    view.findViewById<TextView>(R.id.spaces_map_footer_left_btn)
        .setText(R.string.Cancel)
    view.findViewById<TextView>(R.id.spaces_map_footer_right_btn)
        .setText(R.string.spaces_map_see_availability)

    view.findViewById<TextView>(R.id.spaces_map_footer_right_btn)
        .setBackgroundResource(R.drawable.spaces_map_book_btn2)
    view.findViewById<TextView>(R.id.spaces_map_footer_right_btn)
        .setTextColor(view.color(R.color.spaces_map_timeframe_btn2))

    view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).visible()
    // A running slide-out is ended without its listener, which would make the drawer GONE again.
    view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).animation?.setAnimationListener(null)
    view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).animation?.cancel()
    view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).clearAnimation()

    // The drawer starts offset below its final place by its own height and slides up to 0.
    // Example: a height of 240 px starts it 240 px lower. If the layout has not been laid out yet,
    // its height is 0 and no slide is seen.
    val layoutHeight = view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).height
    val timeframeDrawerIn = TranslateAnimation(0f, 0f, layoutHeight.toFloat(), 0f)
    timeframeDrawerIn.interpolator = DecelerateInterpolator()
    timeframeDrawerIn.fillAfter = true
    timeframeDrawerIn.duration = 360L

    view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).startAnimation(timeframeDrawerIn)

    val timeframe = view.findViewById<TextView>(R.id.spaces_map_custom_timeframe)
    // This tag is shared with hideTimeframe, so each call cancels the other's weight animation
    // before it starts its own.
    val oldAnimator = timeframe.getTag(R.id.spaces_map_custom_timeframe_animation)
    if (oldAnimator is ValueAnimator) {
        oldAnimator.pause()
        oldAnimator.cancel()
    }
    val layoutParams = timeframe.layoutParams as LinearLayout.LayoutParams
    // Animates the row's layout weight from its current value down to 0. The alpha follows the
    // same value.
    val customTimeframeAnimator =
        ValueAnimator.ofFloat(layoutParams.weight, 0f).setDuration(360L)
    customTimeframeAnimator.interpolator = DecelerateInterpolator()
    customTimeframeAnimator.addListener(object : Animator.AnimatorListener {
        private var cancelled = false

        override fun onAnimationStart(animator: Animator?) {
        }

        // GONE only after the weight reaches 0, so the collapse stays visible. A cancel also ends
        // the animator; the call that cancelled it then owns the row, so it is not hidden.
        override fun onAnimationEnd(animator: Animator?) {
            if (!cancelled) timeframe.gone()
        }

        override fun onAnimationCancel(animator: Animator?) {
            cancelled = true
        }

        override fun onAnimationRepeat(animator: Animator?) {
        }
    })
    customTimeframeAnimator.addUpdateListener { animation ->
        timeframe.alpha = animation.animatedValue as Float
        layoutParams.weight = animation.animatedValue as Float
        // The params are assigned again on every frame because assigning them requests a new
        // layout; changing the weight field alone is not applied.
        timeframe.layoutParams = layoutParams
    }
    customTimeframeAnimator.start()
    // Keep the animator so a later call can cancel it
    timeframe.setTag(R.id.spaces_map_custom_timeframe_animation, customTimeframeAnimator)
}

/**
 * Collapses the selector first and does everything else in its doOnEnd. The footer restore, the
 * drawer slide-out and the growth of the row therefore start only after the selector is GONE, or
 * at once if it already was.
 */
fun AvailableMapHomeFragment.hideTimeframe(view: View) {
    hideTimeframeSelector(view) {
        view.findViewById<TextView>(R.id.spaces_map_footer_left_btn)
            .setText(R.string.spaces_map_reduce)
        view.findViewById<TextView>(R.id.spaces_map_footer_right_btn)
            .setText(R.string.spaces_map_increase)

        view.findViewById<TextView>(R.id.spaces_map_footer_right_btn)
            .setBackgroundResource(R.drawable.spaces_map_book_btn)
        view.findViewById<TextView>(R.id.spaces_map_footer_right_btn)
            .setTextColor(view.color(R.color.spaces_map_timeframe_btn))

        view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).animation?.cancel()
        view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).clearAnimation()

        val layoutHeight = view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).height
        // This mirrors the slide-in: the drawer moves from 0 down by its own height, and it
        // becomes GONE when the slide ends.
        val timeframeDrawerOut = TranslateAnimation(0f, 0f, 0f, layoutHeight.toFloat())
        timeframeDrawerOut.interpolator = DecelerateInterpolator()
        timeframeDrawerOut.fillAfter = true
        timeframeDrawerOut.duration = 360L
        timeframeDrawerOut.addListener(onEnd = {
            view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).gone()
        })

        view.findViewById<LinearLayout>(R.id.spaces_map_timeframe_layout).startAnimation(timeframeDrawerOut)

        val timeframe = view.findViewById<TextView>(R.id.spaces_map_custom_timeframe)
        // The row is made visible before it grows so that the growth can be seen. Its weight
        // animates from the current value up to 6.
        timeframe.visible()
        val oldAnimator = timeframe.getTag(R.id.spaces_map_custom_timeframe_animation)
        if (oldAnimator is ValueAnimator) {
            oldAnimator.pause()
            oldAnimator.cancel()
        }
        val layoutParams = timeframe.layoutParams as LinearLayout.LayoutParams
        val customTimeframeAnimator =
            ValueAnimator.ofFloat(layoutParams.weight, 6f).setDuration(360L)
        customTimeframeAnimator.interpolator = DecelerateInterpolator()
        customTimeframeAnimator.addUpdateListener {
            // Dividing by 6 maps the weight onto an alpha from 0 to 1. For example, a weight of 3
            // gives an alpha of 0.5 and a weight of 6 gives full opacity.
            timeframe.alpha = (it.animatedValue as Float / 6f)
            layoutParams.weight = it.animatedValue as Float
            timeframe.layoutParams = layoutParams
        }
        customTimeframeAnimator.start()
        // Keep the animator so a later call can cancel it
        timeframe.setTag(R.id.spaces_map_custom_timeframe_animation, customTimeframeAnimator)
    }
}

/**
 * Expands the selector over 360 ms to the height measured by showTimeframe. It does nothing if the
 * selector is already VISIBLE.
 */
fun AvailableMapHomeFragment.showTimeframeSelector(view: View) {
    val timeframeSelector = view.findViewById<View>(R.id.spaces_map_timeframe_selector)
    if (timeframeSelector.visibility == View.VISIBLE) {
        return
    }
    timeframeSelector.visible()
    // This tag is shared with hideTimeframeSelector, so an expand cancels a collapse that is still
    // running, and a collapse cancels an expand.
    val oldAnimator = timeframeSelector.getTag(R.id.spaces_map_custom_selector_animation)
    if (oldAnimator is ValueAnimator) {
        oldAnimator.pause()
        oldAnimator.cancel()
    }
    val selectorLayoutParams = timeframeSelector.layoutParams as LinearLayout.LayoutParams
    // The height may still be WRAP_CONTENT (-2) or MATCH_PARENT (-1), so it is raised to at least
    // 0 to start from a real pixel size. If mSelectorOriginHeight is still 0, the animator runs
    // from 0 to 0 and the selector stays flat.
    val selectorAnimator = ValueAnimator.ofInt(selectorLayoutParams.height.coerceAtLeast(0), mSelectorOriginHeight)
        .setDuration(360L)
    selectorAnimator.interpolator = DecelerateInterpolator()
    selectorAnimator.addUpdateListener {
        selectorLayoutParams.height = it.animatedValue as Int
        timeframeSelector.layoutParams = selectorLayoutParams
    }
    selectorAnimator.start()
    // Keep the animator so a later call can cancel it
    timeframeSelector.setTag(R.id.spaces_map_custom_selector_animation, selectorAnimator)
}

/**
 * Shrinks the selector to a height of 0 over 360 ms, then makes it GONE and calls doOnEnd. If it
 * is already GONE, doOnEnd runs at once, so the caller gets the callback in both cases.
 */
fun AvailableMapHomeFragment.hideTimeframeSelector(view: View, doOnEnd: () -> Unit = {}) {
    val timeframeSelector = view.findViewById<View>(R.id.spaces_map_timeframe_selector)
    if (timeframeSelector.visibility == View.GONE) {
        doOnEnd()
        return
    }
    val oldAnimator = timeframeSelector.getTag(R.id.spaces_map_custom_selector_animation)
    if (oldAnimator is ValueAnimator) {
        oldAnimator.pause()
        oldAnimator.cancel()
    }
    val selectorLayoutParams = timeframeSelector.layoutParams as LinearLayout.LayoutParams
    val selectorOutAnimator = ValueAnimator.ofInt(selectorLayoutParams.height, 0).setDuration(360L)
    selectorOutAnimator.interpolator = DecelerateInterpolator()
    selectorOutAnimator.addUpdateListener {
        selectorLayoutParams.height = it.animatedValue as Int
        timeframeSelector.layoutParams = selectorLayoutParams
    }
    // GONE is set before the callback, so doOnEnd always sees the selector already hidden.
    selectorOutAnimator.addListener(onEnd = {
        timeframeSelector.gone()
        doOnEnd.invoke()
    })
    selectorOutAnimator.start()
    // Keep the animator so a later call can cancel it
    timeframeSelector.setTag(R.id.spaces_map_custom_selector_animation, selectorOutAnimator)
}
