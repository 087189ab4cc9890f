/*
 * Opens PodcastActivity on its playlist tab from the context passed in; start adds the new-task
 * flag when that context is not an activity.
 */
package com.v6.ui.podcast

import android.content.Context
import android.view.View
import com.v6.ui.podcast.ui.PodcastActivity

/**
 * The "to playlist" button of an episode's player: opens the podcasts on their "My PlayList" tab.
 */
class PlaylistClickListener(private val context: Context) : View.OnClickListener {

    override fun onClick(view: View?) {
        PodcastActivity.start(context, PodcastActivity.INDEX_PLAYLIST)
    }
}
