/*
 * Keeps floating player views laid over each activity's content frame, one per string key, with
 * layout parameters per key in FloatView.shareParamsCache that outlive any single activity.
 * Showing a key creates its parameters if they are absent and adds a tagged view. Dismissing a key
 * sets its entry to null, so later passes remove the leftover view. loadFloatWindows, run once
 * before a draw through measureFinish, shows the views again and slides them to sit above the
 * navigation bar. startActivityWithShare passes the views on as shared elements.
 */
@file:JvmName("CxFloatWindowKt")

package com.ixrodex.media.floatWindow

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import com.ixrodex.R
import com.melvetix.common.DeviceUtils
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import androidx.core.animation.addListener

const val ACTION_CREATE_FLOAT_WINDOW = "ixrodex.podcast.ACTION_CREATE_FLOAT_WINDOW"
const val ACTION_CLOSE_FLOAT_WINDOW = "ixrodex.podcast.ACTION_CLOSE_FLOAT_WINDOW"
const val KEY_PLAYER_TOKEN = "KEY_PLAYER_TOKEN"
const val KEY_FLOAT_VIEW_DEFAULT = "default-viewKey"

/**
 * Each call adds a new FloatView. The tag and the transition name both equal the key, so tag
 * lookups and shared transitions find it.
 */
fun BasicActivity.showFloatWindow(key: String = KEY_FLOAT_VIEW_DEFAULT) {
	if (FloatView.shareParamsCache[key] == null) {
		FloatView.shareParamsCache[key] = CxFloatWindow.initFloatViewParams(this)
	}
	
	val shareParams = FloatView.shareParamsCache[key]!!
	val floatView = FloatView(key, this)
	floatView.tag = key
	floatView.transitionName = key
	rootLayout().addView(floatView)
	val bottom = DeviceUtils.getNavigationBarHeight()
	// Example: a stored marginBottom of 0 with a bar of 126 gives -126, and 200 ms later the
	// content slides up 126 px over 800 ms.
	val translationY = shareParams.marginBottom - bottom
	if (translationY != 0) {
		floatView.postDelayed({
			val animator = ObjectAnimator.ofFloat(
				floatView.findViewById<RelativeLayout>(R.id.content_wrap),
				View.TRANSLATION_Y,
				0f,
				translationY.toFloat()
			)
			animator.duration = 800L
			animator.start()
		}, 200)
	}
	// Records the current bar height so the next comparison starts from it.
	shareParams.marginBottom = bottom
}

fun BasicActivity.dismissFloatWindow(key: String = KEY_FLOAT_VIEW_DEFAULT) {
	// The entry is set to null rather than removed, so the key stays in the map and
	// loadFloatWindows later clears views under it in other activities.
	FloatView.shareParamsCache[key] = null
	val floatView2 = getPodcastView(key)
	if (floatView2 != null) {
		rootLayout().removeView(floatView2)
		FloatView.shareParamsCache[key] = null
	}
}


fun BasicActivity.loadFloatWindows() {
	val rootLayout = rootLayout()
	FloatView.shareParamsCache.keys.forEach {
		val shareParams = FloatView.shareParamsCache[it]
		val floatView = rootLayout.findViewWithTag<FloatView>(it)
		if (shareParams != null) {
			if (floatView != null) {
				val bottom = DeviceUtils.getNavigationBarHeight()
				val floatViewBottom = floatView.findViewById<RelativeLayout>(R.id.content_wrap).bottom
				// Example: screen 2000, status bar 60 and content bottom 1700 give 240, and a bar
				// of 126 then gives a slide of 114 px downward.
				val desDown = shareParams.screenHeight  - shareParams.statusBarHeight  - floatViewBottom
				val translationY = (desDown - bottom)
				shareParams.marginBottom = bottom
				// Undoes the GONE set by hideFloatWindow, 100 ms after the slide begins.
				floatView.postDelayed({
					floatView.visibility = View.VISIBLE
				}, 300)
				if (translationY != 0) {
					floatView.postDelayed({
						val animator = ObjectAnimator.ofFloat(
							floatView.findViewById<RelativeLayout>(R.id.content_wrap),
							View.TRANSLATION_Y,
							0f,
							translationY.toFloat()
						)
						animator.addListener(onEnd = { })
						animator.duration = 800L
						animator.start()
					}, 200)
				}
			}
		} else {
			// A null entry marks a dismissed key, so any view still tagged with it is asked to
			// dismiss itself.
			floatView?.dismissFloatWindow()
		}
	}
}

fun BasicActivity.hideFloatWindow() {
	val rootLayout = rootLayout()
	FloatView.shareParamsCache.keys.forEach {
		if (FloatView.shareParamsCache[it] != null) {
			// Each view is looked up when the 256 ms delay ends, not when hiding is requested.
			rootLayout.postDelayed({
				val floatView = rootLayout.findViewWithTag<FloatView>(it)
				floatView?.visibility = View.GONE
			}, 256)
		}
	}
}

fun BasicActivity.onPauseFloatWindow() {
	val rootLayout = rootLayout()
	FloatView.shareParamsCache.keys.forEach {
		if (FloatView.shareParamsCache[it] != null) {
			val floatView = rootLayout.findViewWithTag<FloatView>(it)
			floatView?.hideContentBody()
		}
	}
}

fun BasicActivity.rootLayout(): FrameLayout {
	return this.window.decorView.rootView.findViewById<View>(android.R.id.content) as FrameLayout
}

fun BasicActivity.measureFinish() {
	rootLayout().viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
		// Removing itself makes this run only once. Returning false skips this one frame, so the
		// views are placed before anything is drawn.
		override fun onPreDraw(): Boolean {
			loadFloatWindows()
			rootLayout().viewTreeObserver.removeOnPreDrawListener(this)
			return false
		}
		
	})
}

fun BasicActivity.getPodcastView(key: String = KEY_FLOAT_VIEW_DEFAULT): View? {
	return rootLayout().findViewWithTag(key)
}

/** The page's view ends above the float player while it shows, open or folded; a listener for the activity's decor view. */
fun BasicFragment.roomAbovePlayer() = ViewTreeObserver.OnGlobalLayoutListener {
	// Only the default key counts. When it is missing or not shown, the padding falls back to 0.
	val player = basicActivity.getPodcastView()?.takeIf { it.isShown }?.findViewById<View>(R.id.content_wrap)
	view?.setPadding(0, 0, 0, player?.height ?: 0)
}

fun BasicActivity.addShareView(shareElements: ArrayList<Pair<View, String>>) {
	// Views are collected for every cached key, including keys whose entry is null.
	FloatView.shareParamsCache.keys.forEach {
		val view = this.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>(it)
		if (view != null) {
			shareElements.add(Pair.create(view, view!!.transitionName))
		}
	}
}

fun BasicActivity.startActivityWithShare(intent: Intent) {
	val shareElements = arrayListOf<Pair<View, String>>()
	FloatView.shareParamsCache.keys.forEach {
		val view = this.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>(it)
		if (view != null) {
			shareElements.add(Pair.create(view, view!!.transitionName))
		}
	}
	when {
		// The bar backgrounds are added only when a float view is present. With none found, the
		// activity starts without a scene transition.
		shareElements.size > 0 -> {
			val statusBarView = this.findViewById<View>(android.R.id.statusBarBackground)
			val navigationBarView = this.findViewById<View>(android.R.id.navigationBarBackground)
			if (statusBarView != null) {
				shareElements.add(Pair.create(statusBarView, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME))
			}
			if (navigationBarView != null) {
				shareElements.add(Pair.create(navigationBarView, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME))
			}
			val activityOption = ActivityOptionsCompat.makeSceneTransitionAnimation(this, *shareElements.toTypedArray())
			startActivity(intent, activityOption.toBundle())
		}
		else -> {
			startActivity(intent)
		}
	}
}
