package com.ixrodex.podcast

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.podcast.data.PodcastApi
import com.ixrodex.podcast.ui.PodHomeFragment
import com.ixrodex.podcast.ui.PodMyListFragment
import com.v6.ui.podcast.ui.PodcastActivity
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The podcasts of the summit, opened as the meeting list opens them (PodcastActivity): the series
 * with their episode counts, a subscribe that the subscriptions page follows, and the playlist in
 * the user's order (moved, saved, removed).
 */
@RunWith(RobolectricTestRunner::class)
class PodcastsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn("cara.diaz@example.com")

    private fun page(activity: PodcastActivity, index: Int): Fragment? {
        val home = activity.supportFragmentManager.fragments.filterIsInstance<PodHomeFragment>().firstOrNull()
        return home?.childFragmentManager?.findFragmentByTag("f$index")
    }

    private fun rows(list: RecyclerView?) = list?.adapter?.itemCount ?: -1

    private fun subscribed() = TestSession.await(PodcastApi().getPodcasts()).data!!.map { it.isSubscribe }

    @Test
    fun listsTheSeriesAndSubscribesFromTheList() {
        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.podcasts_container) }
        TestSession.idleUntil { rows(list()) == 2 }

        val first = list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Edge Talks", first.findViewById<TextView>(R.id.podcasts_item_description_title).text.toString())
        assertEquals("3 episodes", first.findViewById<TextView>(R.id.podcasts_item_description_subtitle).text.toString())
        val subscribe = first.findViewById<TextView>(R.id.podcasts_item_subscribe)
        assertEquals("Subscribe", subscribe.text.toString())

        subscribe.performClick()
        TestSession.idleUntil { subscribe.text.toString() == "Unsubscribe" }
        TestSession.pastHttpCache()
        assertEquals(listOf(true, false), subscribed())

        // the subscriptions page shows the one series subscribed to
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        TestSession.idleUntil { rows(page(activity, 1)?.view?.findViewById(R.id.recyclerView)) == 1 }
    }

    @Test
    fun keepsThePlaylistInTheUsersOrder() {
        assertTrue(TestSession.await(PodcastApi().addToPlaylist(true, "ep-edge-3")))
        assertTrue(TestSession.await(PodcastApi().addToPlaylist(true, "ep-people-1")))

        val activity = Robolectric.buildActivity(PodcastActivity::class.java, Intent().putExtra("index", 2)).setup().get()
        val myList = { page(activity, 2) as? PodMyListFragment }
        val titles = { myList()!!.playListAdapter.data.map { it.title } }
        TestSession.idleUntil { myList()?.playListAdapter?.itemCount == 2 }
        assertEquals(listOf("Securing the edge", "Meet Dev Patel"), titles())

        // the second row dragged to the top and dropped: the new order is saved
        myList()!!.playListAdapter.move(1, 0)
        myList()!!.saveOrder()
        TestSession.idle()
        TestSession.pastHttpCache()
        assertEquals(listOf("ep-people-1", "ep-edge-3"), TestSession.await(PodcastApi().getPlayList()).data.map { it.newsId })

        // the remove button of the first row takes that episode off the playlist
        val list = myList()!!.view!!.findViewById<RecyclerView>(R.id.pod_my_list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_remove).performClick()
        TestSession.idleUntil { myList()!!.playListAdapter.itemCount == 1 }
        assertEquals(listOf("Securing the edge"), titles())
        TestSession.pastHttpCache()
        assertEquals(listOf("ep-edge-3"), TestSession.await(PodcastApi().getPlayList()).data.map { it.newsId })
    }

    @Test
    fun opensASeriesAndAddsAnEpisodeToThePlaylist() {
        // the episodes' download buttons need okdownload, which the app's provider starts with the app
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.podcasts_container) }
        TestSession.idleUntil { rows(list()) == 2 }
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // the series' episodes, the newest first
        val episodes = { activity.findViewById<RecyclerView>(R.id.podcast_detail_list) }
        TestSession.idleUntil { rows(episodes()) == 3 }
        assertEquals("Edge Talks", activity.findViewById<TextView>(R.id.podcasts_detail_description_title).text.toString())
        val newest = episodes().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Securing the edge", newest.findViewById<TextView>(R.id.tv_title).text.toString())

        // its add button puts it on the user's playlist (or takes it off, if it is there); a second tap undoes it
        val onList = { "ep-edge-3" in TestSession.await(PodcastApi().getPlayList()).data.map { it.newsId } }
        val before = onList()
        assertTrue(newest.findViewById<View>(R.id.btn_add_list).width > 0)
        newest.findViewById<View>(R.id.btn_add_list).performClick()
        TestSession.idle()
        TestSession.pastHttpCache()
        assertEquals(!before, onList())
        newest.findViewById<View>(R.id.btn_add_list).performClick()
        TestSession.idle()
        TestSession.pastHttpCache()
        assertEquals(before, onList())
    }
}
