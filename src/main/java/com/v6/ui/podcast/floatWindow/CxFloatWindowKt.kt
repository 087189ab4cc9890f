/*
 * Manages floating podcast views stacked over an activity's content FrameLayout, one per string
 * key, with their layout params kept in FloatView.shareParamsCache instead of on the views. Each
 * view's tag and transitionName are its key, which is how the functions find it and how
 * startActivityWithShare passes it on as a shared element. measureFinish runs loadFloatWindows
 * once before the next draw. That call restores, creates or removes views to match the cache.
 * hideFloatWindow and onPauseFloatWindow only hide views, while dismissFloatWindow clears a key's
 * params.
 */
@file:JvmName("CxFloatWindowKt")

package com.v6.ui.podcast.floatWindow

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.v6.BaseActivity
import androidx.core.animation.addListener
import com.cyrozo.ixrodex.R

const val ACTION_CREATE_FLOAT_WINDOW = "ixrodex.podcast.ACTION_CREATE_FLOAT_WINDOW"
const val ACTION_CLOSE_FLOAT_WINDOW = "ixrodex.podcast.ACTION_CLOSE_FLOAT_WINDOW"

const val KEY_FLOAT_VIEW_DEFAULT = "default-viewKey"
const val KEY_PLAYER_TOKEN = "KEY_PLAYER_TOKEN"

/**
 * Params are created the first time a key is used. The content slides by the gap between the
 * stored marginBottom and the current bottom bar. For example, marginBottom 120 with no bottom bar
 * gives scrollY 120, so the view slides 120 down over 800 ms after a 200 ms wait.
 */
fun BaseActivity.showFloatWindow(key: String = KEY_FLOAT_VIEW_DEFAULT) {
    if (FloatView.shareParamsCache[key] == null) {
        FloatView.shareParamsCache[key] = CxFloatWindow.initFloatViewParams(this)
    }
    val params = FloatView.shareParamsCache[key]!!
    val floatView = FloatView(key, this)
    floatView.tag = key
    floatView.transitionName = key
    rootLayout().addView(floatView)
    // A missing bottom bar height counts as 0.
    val bottomHeight = getBottomBarHeight() ?: 0
    val scrollY = params.marginBottom - bottomHeight
    if (scrollY != 0) {
        floatView.postDelayed({
            floatView.apply {
                val translationYProperty = ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.content_wrap), View.TRANSLATION_Y, 0f, scrollY.toFloat())
                translationYProperty.duration = 800
                translationYProperty.start()
            }
        }, 200)
    }
    // Storing the bar height makes the next show of the same key start with a zero gap unless the
    // bar height changes.
    params.marginBottom = bottomHeight
    onPodFloatViewShow(floatView)
}

/**
 * The entry is set to null, not removed, so loadFloatWindows still visits the key and treats it as
 * closed.
 */
fun BaseActivity.dismissFloatWindow(key: String = KEY_FLOAT_VIEW_DEFAULT) {
    //移除缓存和view
    FloatView.shareParamsCache[key]=null
    getPodcastView(key)?.let { target ->
        rootLayout().removeView(target)
        FloatView.shareParamsCache[key] = null
    }
}

/**
 * Each cached key falls into one of three cases: live params with a view, which is repositioned
 * and shown; live params without a view, which creates one if the activity wants podcast float
 * events; or cleared params with a leftover view, which is dismissed.
 */
fun BaseActivity.loadFloatWindows() {
    val activity = this
    rootLayout().apply {
        for (key in FloatView.shareParamsCache.keys) {
            val params = FloatView.shareParamsCache[key]
            val floatView = findViewWithTag<FloatView>(key)
            when {
                params != null -> {
                    if (floatView != null) {
                        val bottomBarHeight = activity.getBottomBarHeight() ?: 0
                        // The scroll is the room left below content_wrap. For example, screen
                        // 2000, status bar 80, bottom 1800 and bar 100 give 20, so the view moves
                        // 20 down.
                        var scroll = floatView.findViewById<RelativeLayout>(R.id.content_wrap).let { contentWrap ->
                            params.screenHeight - params.statusBarHeight - contentWrap.bottom - (bottomBarHeight)
                        }
                        params.marginBottom = bottomBarHeight
                        floatView.postDelayed({
                            // This undoes the GONE set by hideFloatWindow.
                            floatView.visibility = View.VISIBLE
                        }, 300)
                        if (scroll != 0) {
                            floatView.postDelayed({
                                val translationBarHeightProperty = ObjectAnimator.ofFloat(floatView.findViewById<RelativeLayout>(R.id.content_wrap), View.TRANSLATION_Y, 0f, scroll.toFloat()).apply {
                                    addListener( onEnd = {})
                                    duration = 800
                                }
                                translationBarHeightProperty.start()
                            }, 200)
                        }
                        activity.onPodFloatViewShow(floatView)
                    } else if (activity.needPodcastFloatViewEvent()) {
                        activity.showFloatWindow(key)
                    }
                }
                floatView != null -> {
                    floatView.dismissFloatWindow()
                }
                else -> {
                }
            }
        }
    }
}

/**
 * Views are hidden only after a 256 ms delay, and only for keys that still have params.
 */
fun BaseActivity.hideFloatWindow() {
    val contentView = rootLayout()
    for (key in FloatView.shareParamsCache.keys) {
        FloatView.shareParamsCache[key]?.let { _ ->
            contentView.postDelayed({
                contentView.findViewWithTag<FloatView>(key)?.apply {
                    visibility = View.GONE
                }
            }, 256)
        }
    }
}

/**
 * Keeps attached views but calls hideContentBody on each one whose key still has params.
 */
fun BaseActivity.onPauseFloatWindow() {
    rootLayout().apply {
        for (key in FloatView.shareParamsCache.keys) {
            FloatView.shareParamsCache[key]?.let { _ ->
                findViewWithTag<FloatView>(key)?.apply {
                    hideContentBody()
                }
            }
        }
    }
}

fun BaseActivity.rootLayout(): FrameLayout {
    // The cast throws if the content view is not a FrameLayout.
    return window.decorView.rootView.findViewById<View>(android.R.id.content) as FrameLayout
}

fun BaseActivity.measureFinish() {
    val activity = this
    rootLayout().viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            activity.loadFloatWindows()
            activity.rootLayout().viewTreeObserver.removeOnPreDrawListener(this)
            // Returning false cancels this draw pass, so the first frame shown has the
            // repositioned views. The listener removes itself, so it runs only once.
            return false
        }
    })
}

fun BaseActivity.getPodcastView(key: String = KEY_FLOAT_VIEW_DEFAULT): View? {
    rootLayout().findViewWithTag<View>(key)?.let {
        return it
    }
    return null
}

/**
 * Adds the same view/name pairs that startActivityWithShare builds, but into the caller's list.
 */
fun BaseActivity.addShareView(pairs: ArrayList<Pair<View, String>>) {
    for (key in FloatView.shareParamsCache.keys) {
        findViewById<View>(android.R.id.content).findViewWithTag<View>(key)?.let { view ->
            pairs.add(Pair.create(view, view.transitionName))
        }
    }
}

fun BaseActivity.startActivityWithShare(intent: Intent) {
    val pairs = ArrayList<Pair<View, String>>()
    for (key in FloatView.shareParamsCache.keys) {
        findViewById<View>(android.R.id.content).findViewWithTag<View>(key)?.let { view ->
            pairs.add(Pair.create(view, view.transitionName))
        }
    }
    // When any float view takes part, the status and navigation bar backgrounds are added under
    // the platform's transition names for them, so they join the shared-element transition too.
    if (pairs.size > 0) {
        val statusBackground = findViewById<View>(android.R.id.statusBarBackground)
        val navigationBackground = findViewById<View>(android.R.id.navigationBarBackground)
        if (statusBackground != null) {
            pairs.add(Pair.create(statusBackground, "android:status:background"))
        }
        if (navigationBackground != null) {
            pairs.add(Pair.create(navigationBackground, "android:navigation:background"))
        }
        val transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, *pairs.toTypedArray())
        startActivity(intent, transitionActivityOptions.toBundle())
    } else {
        // With no float views attached, the activity starts without a scene transition.
        startActivity(intent)
    }
}
