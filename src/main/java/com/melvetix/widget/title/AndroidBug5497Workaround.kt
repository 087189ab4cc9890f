/*
 * Keeps the height of the activity's root content view matched to the visible window area. Once a
 * global layout listener is registered, each layout pass measures the visible frame plus the
 * status bar height. When that value differs from the last one recorded, the root view's height is
 * animated to it over 200 ms through ViewWrapper. addListener and removeListener must be called in
 * pairs, because they use the same listener instance.
 */
package com.melvetix.widget.title

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Animates the height of the content root view to the visible window area
 * whenever a global layout changes it (e.g. when the soft keyboard opens or closes).
 */
class AndroidBug5497Workaround(val activity: Activity) {

    /**
     * These lookups run at construction, so the content view must already be set; with no child,
     * every later step does nothing.
     */
    private val contentContainer: ViewGroup? = activity.findViewById(android.R.id.content)
    private val rootView: View? = contentContainer?.getChildAt(0)
    private val viewTreeObserver: ViewTreeObserver? = rootView?.viewTreeObserver

    private val listener = ViewTreeObserver.OnGlobalLayoutListener {
        possiblyResizeChildOfContent()
    }

    private val rootViewWrapper: ViewWrapper by lazy { ViewWrapper(rootView) }

    /**
     * Holds the last target height, so layout passes that the animation itself triggers do not
     * start a new one.
     */
    private var usableHeightPrevious: Int = 0

    fun addListener() {
        // Calling a ViewTreeObserver that is no longer alive throws, hence the check.
        if (viewTreeObserver != null && viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    fun removeListener() {
        if (viewTreeObserver != null && viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    private val contentAreaOfWindowBounds = Rect()

    private fun possiblyResizeChildOfContent() {
        contentContainer?.let {
            rootView?.let {
                //此方法取得的画面区域高度是减去通知栏之外的
                contentContainer.getWindowVisibleDisplayFrame(contentAreaOfWindowBounds)
                // Example: a visible frame of 1200 px with a 60 px status bar gives 1260.
                val usableHeightNow = contentAreaOfWindowBounds.height() + activity.statusBarHeight()
                if (usableHeightNow != usableHeightPrevious) {
                    val startHeight = rootView.height
                    val endHeight = usableHeightNow
                    // ObjectAnimator sets the "height" property by calling ViewWrapper.setHeight
                    // on each frame, moving from the current height to the target.
                    ObjectAnimator.ofInt(rootViewWrapper, "height", startHeight, endHeight).apply {
                        duration = 200
                        interpolator = AccelerateDecelerateInterpolator()
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {

                            }

                            override fun onAnimationEnd(animation: Animator?) {

                            }

                            // A cancelled animation also records its target, so the same height is
                            // not animated again.
                            override fun onAnimationCancel(animation: Animator?) {
                                Log.i("testing", "doOnCancel")
                                usableHeightPrevious = usableHeightNow
                            }

                            override fun onAnimationStart(animation: Animator?) {

                            }

                        })
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {

                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                Log.i("testing", "doOnEnd")
                                usableHeightPrevious = usableHeightNow
                            }

                            override fun onAnimationCancel(animation: Animator?) {

                            }

                            override fun onAnimationStart(animation: Animator?) {

                            }

                        })
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {

                            }

                            override fun onAnimationEnd(animation: Animator?) {

                            }

                            override fun onAnimationCancel(animation: Animator?) {

                            }

                            override fun onAnimationStart(animation: Animator?) {

                            }

                        })
                        start()
                    }
                    // Recorded right after start rather than at the end, so the layout passes
                    // caused by each animation frame see an equal value and are skipped.
                    usableHeightPrevious = usableHeightNow
                }
            }

        }
    }
}
