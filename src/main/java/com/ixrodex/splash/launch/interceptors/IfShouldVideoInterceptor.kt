/*
 * Wraps several launch steps and the video into one step of the outer chain. intercept builds an
 * inner InterceptorChain over the merged steps, and its target is playVideoIfShould. Only that
 * method calls the outer chain's proceed, either at once or when the video ends or fails. Steps
 * must be merged before intercept runs, because the inner chain is filled from the list at that
 * point.
 */
package com.ixrodex.splash.launch.interceptors

import android.net.Uri
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ixrodex.R
import com.ixrodex.splash.launch.LaunchPagerAdapter
import com.ixrodex.splash.launch.VideoView

/**
 * The last launch step. It first runs the interceptors merged into it (configuration and
 * profile), one after another, then, on the first start of a build that ships a launch video
 * (raw resource "launch_video"), turns the pager to the video page and waits for the video to
 * end (or fail) before the start goes on.
 */
class IfShouldVideoInterceptor : Interceptor() {

    companion object {
        const val KEY_VIDEO_SHOWN = "launch_video_shown"
        const val VIDEO_RAW_NAME = "launch_video"
    }

    private val mMerged = ArrayList<Interceptor>()

    val merged: List<Interceptor>
        get() = mMerged

    /** Runs interceptor as part of this step, before the video, in the order merged. */
    fun merge(interceptor: Interceptor) {
        mMerged.add(interceptor)
    }

    override fun intercept(chain: InterceptorChain) {
        // The merged steps run as a chain of their own whose end is the video step.
        val inner = InterceptorChain(chain.activity, object : Target {
            override fun proceed() {
                playVideoIfShould(chain)
            }
        })
        mMerged.forEach { inner.addInterceptor(it) }
        inner.proceed()
    }

    private fun playVideoIfShould(chain: InterceptorChain) {
        val activity = chain.activity
        val prefs = activity.launchPrefs()
        @Suppress("DiscouragedApi")
        val videoRes = activity.resources.getIdentifier(VIDEO_RAW_NAME, "raw", activity.packageName)
        val pager = activity.findViewById<ViewPager>(R.id.launch_view_pager)
        val adapter = pager?.adapter as? LaunchPagerAdapter
        // The video is also skipped when the pager or its LaunchPagerAdapter is missing, or when
        // it was shown before.
        if (videoRes == 0 || adapter == null || prefs.getBoolean(KEY_VIDEO_SHOWN, false)) {
            chain.proceed()
            return
        }
        // The flag is saved before playback, so the video is shown once even if it fails or the
        // app is closed while it plays.
        prefs.edit().putBoolean(KEY_VIDEO_SHOWN, true).apply()
        adapter.videoView {
            val video = findViewById<VideoView>(R.id.launch_video)
            video.setOnCompletionListener { chain.proceed() }
            video.setOnErrorListener { _, _, _ ->
                chain.proceed()
                true
            }
            video.setOnPreparedListener {
                findViewById<View>(R.id.launch_video_placeholder)?.visibility = View.GONE
            }
            // An android.resource URI lets the video view play straight from the app's raw
            // resources.
            video.setVideoURI(Uri.parse("android.resource://${activity.packageName}/$videoRes"))
            video.start()
        }
        pager.setCurrentItem(1, true)
    }
}
