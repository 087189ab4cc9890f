/*
 * Builds its own FrameLayout container and, on a fresh start, loads PodHomeFragment into it. When
 * the intent names a tab above 0, it switches the home's pager to that tab after layout. For its
 * whole life it listens on the local broadcast manager for the float player's create and close
 * actions. start is the entry point for other screens and works from a non-activity context.
 */
package com.v6.ui.podcast.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.ixrodex.R
import com.ixrodex.media.floatWindow.ACTION_CLOSE_FLOAT_WINDOW
import com.ixrodex.media.floatWindow.ACTION_CREATE_FLOAT_WINDOW
import com.ixrodex.media.floatWindow.CxFloatWindow
import com.ixrodex.media.floatWindow.KEY_PLAYER_TOKEN
import com.ixrodex.media.floatWindow.dismissFloatWindow
import com.ixrodex.media.floatWindow.getPodcastView
import com.ixrodex.media.floatWindow.measureFinish
import com.ixrodex.media.floatWindow.showFloatWindow
import com.ixrodex.podcast.ui.PodHomeFragment
import com.melvetix.common.base.BasicActivity

/**
 * The podcasts of the current meeting or campus, opened from the meeting list and the campus menu:
 * hosts the podcast home (all series, subscriptions, my playlist) and the pages it opens. The index
 * names the tab shown first. While an episode plays, the float player shows at the bottom.
 */
class PodcastActivity : BasicActivity() {

    companion object {
        private const val KEY_INDEX = "index"

        /** The tab of the user's playlist. */
        const val INDEX_PLAYLIST = 2

        fun start(context: Context, index: Int) {
            val intent = Intent(context, PodcastActivity::class.java).putExtra(KEY_INDEX, index)
            // Starting an activity from a non-activity context needs a new task; from an activity,
            // the page joins that activity's task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** The music service asks for the float player when an episode starts and closes it when it stops. */
    private val floatWindowReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_CREATE_FLOAT_WINDOW -> {
                    // A token in the broadcast replaces the shared session token before the window
                    // shows; without one, the previous token stays.
                    intent.getParcelableExtra<MediaSessionCompat.Token>(KEY_PLAYER_TOKEN)?.let { CxFloatWindow.sessionToken = it }
                    // A non-null getPodcastView skips showFloatWindow, so a repeated create
                    // broadcast only updates the token.
                    if (getPodcastView() == null) showFloatWindow()
                }
                ACTION_CLOSE_FLOAT_WINDOW -> dismissFloatWindow()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is built in code, so the fixed id is what lets restored fragments find this
        // container again after recreation.
        val container = FrameLayout(this).apply { id = R.id.pod_activity_container }
        setContentView(container)
        // On recreation the fragment manager restores the home, so the home is loaded, and the tab
        // from the intent applied, only on a fresh start.
        if (savedInstanceState == null) {
            loadRootFragment(container.id, PodHomeFragment.instance())
            val index = intent.getIntExtra(KEY_INDEX, 0)
            // Index 0 is the pager's first page already. INDEX_PLAYLIST, which is 2, moves to the
            // third page without animation.
            if (index > 0) {
                // the home's pager exists once its fragment has laid out
                container.post { findViewById<ViewPager2>(R.id.view_pager)?.setCurrentItem(index, false) }
            }
        }
        // Registered on every creation, recreation included, and kept until onDestroy rather than
        // only while the page is in front.
        LocalBroadcastManager.getInstance(this).registerReceiver(floatWindowReceiver,
            IntentFilter(ACTION_CREATE_FLOAT_WINDOW).apply { addAction(ACTION_CLOSE_FLOAT_WINDOW) })
        // a float player already open on another screen comes along
        measureFinish()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(floatWindowReceiver)
        super.onDestroy()
    }
}
