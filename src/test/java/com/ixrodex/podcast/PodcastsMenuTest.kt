/*
 * Checks that the podcasts navigation link opens the podcast home with its three tabs and lists
 * the meeting's series on the first tab. The router starts an activity, which Robolectric records
 * instead of launching. The test takes that recorded intent and builds a RouterActivity from it,
 * so the routed PodHomeFragment ends up on top. The shared backend runs for the whole class, and a
 * user signs in before routing.
 */
package com.ixrodex.podcast

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.podcast.ui.PodHomeFragment
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The podcasts as a menu entry of the meeting opens them (its link "p_podcasts", on the manifest's
 * application): the tabs All, Subscriptions and My PlayList, the meeting's series on the first.
 */
@RunWith(RobolectricTestRunner::class)
class PodcastsMenuTest {

    /**
     * Starts the shared test backend once before any test in the class and stops it after the last
     * one.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    @Test
    fun theMenuEntryOpensTheSeriesOfTheMeeting() {
        TestSession.signIn("cara.diaz@example.com")
        val app = RuntimeEnvironment.getApplication()
        SimpleRouter.fromNaviUri(app, "p_podcasts", "Podcasts")
        // nextStartedActivity takes the intent the routing call just started from the shadow
        // application. buildActivity then runs that intent through create, start and resume.
        val activity = Robolectric.buildActivity(RouterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestSession.idle()
        val home = activity.topFragment as PodHomeFragment
        val tabs = home.requireView().findViewById<TabLayout>(R.id.podcast_header_tab_layout)
        // Tab labels come from each tab's custom view rather than the tab's own text, so each
        // tab's tv_name is read in turn.
        assertEquals(listOf("All", "Subscriptions", "My PlayList"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_name).text.toString() })

        // This is a lambda, so every call looks the list up again, even if it was not yet in the
        // layout at the earlier call.
        val list = { activity.findViewById<RecyclerView>(R.id.podcasts_container) }
        // The series load asynchronously, so the main looper is pumped until the adapter holds the
        // meeting's two series.
        TestSession.idleUntil { list()?.adapter?.itemCount == 2 }
        val first = list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Edge Talks", first.findViewById<TextView>(R.id.podcasts_item_description_title).text.toString())
    }
}
