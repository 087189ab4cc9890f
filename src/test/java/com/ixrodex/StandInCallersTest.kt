/*
 * Drives four app screens in a Robolectric sandbox against a backend started once for the class.
 * Each test hosts a page in a BasicActivity through host, runs the main looper through
 * TestSession, and then checks what the page's list or the top fragment shows. The directory test
 * relies on the refresh layout going back to None before and after a refresh. The itinerary test
 * builds and binds rows by hand through the MultiTypeAdapter, and the news test lays the list out
 * so a row exists to click. The result test reads the triple that CallerPage records when the page
 * it started pops.
 */
package com.ixrodex

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.globaldirectory.GDFavoritesFragment
import com.ixrodex.globaldirectory.source.GlobalDirectoryApi
import com.ixrodex.news.ui.detail.NewsDetailFragment
import com.ixrodex.redirect.NotFoundFragment
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.travel.itinerary.ItinenaryFragment
import com.ixrodex.travel.itinerary.Itinerary
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.MultiTypeAdapter
import com.scwang.smartrefresh.layout.constant.RefreshState
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's own callers of the stand-ins in stubs/: a list page refreshed through SmartRefreshLayout, the travel
 * itinerary's MultiType list with its item types, the news feed's MultiType rows opening a post, and a page result
 * through the router on Fragmentation.
 */
@RunWith(RobolectricTestRunner::class)
class StandInCallersTest {
    /**
     * The backend runs once for the whole class. Stopping it also drops the app's session and
     * config, so the next test class does not inherit them.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    /** A page that asks another page for a result. */
    class CallerPage : BasicFragment() {
        /**
         * Stays null until onFragmentResult runs, so a non-null value shows the callback arrived
         * after the started page popped.
         */
        var result: Triple<Int, Int, Bundle?>? = null

        override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
            super.onFragmentResult(requestCode, resultCode, data)
            result = Triple(requestCode, resultCode, data)
        }
    }

    /**
     * setup() takes the activity through create, start and resume. The page then becomes the root
     * fragment in the content container, and one idle lets its view exist before callers use
     * requireView.
     */
    private fun host(page: BasicFragment): BasicActivity {
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        activity.loadRootFragment(android.R.id.content, page)
        TestSession.idle()
        return activity
    }

    @Test
    fun aPullToRefreshReloadsTheDirectoryPage() {
        // The empty count checked below means this user has no favourite in this directory yet.
        TestSession.signIn(meetingId = "campus-harbor")
        val page = GDFavoritesFragment.instance()
        host(page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.gd_list)
        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.gd_refresh)
        // Waits for the page's own first load, so the empty count is read after the server has
        // answered rather than before.
        TestSession.idleUntil { refresh.state == RefreshState.None }
        assertEquals(0, list.adapter!!.itemCount)

        // a favourite made elsewhere shows after the page is refreshed
        TestSession.await(GlobalDirectoryApi().patchDirectoryGlobalFavorite("dir-bob"))
        // Without this wait the refresh would be answered from the one-second HTTP cache and still
        // show no favourite.
        TestSession.pastHttpCache()
        TestSession.idle() // the page's first loads (view created, first visible) finish before the pull
        // autoRefresh starts a refresh from code, the same one a pull would start, without any
        // touch gesture.
        refresh.autoRefresh()
        // Both conditions are needed: a count of 1 is the favourite just added, and None means the
        // refresh has finished.
        TestSession.idleUntil { list.adapter!!.itemCount == 1 && refresh.state == RefreshState.None }
    }

    @Test
    fun theItineraryListBindsEachItemTypeWithItsBinder() {
        // The page is given a user with only a first and last name in GlobalHelper, without
        // signing in at the server.
        GlobalHelper.user = UserEntity().apply { firstName = "Ann"; lastName = "Lee" }
        // Two items on the same date give three rows: one date header, then one row per item. That
        // is where the counts of 3 below come from.
        val page = ItinenaryFragment.newInstance(listOf(
            Itinerary(type = "airlineTransportation", date = "2025-06-09", departureAirline = "Harbor Air"),
            Itinerary(type = "hotelAccommodations", date = "2025-06-09", hotel = "Harbor Inn")
        ))
        host(page)
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as MultiTypeAdapter
        assertEquals(3, adapter.itemCount)
        val types = (0 until 3).map { adapter.getItemViewType(it) }
        // Three distinct view types show that the header, flight and hotel rows each have their
        // own binder.
        assertEquals(3, types.toSet().size)
        // each row is made and bound by the binder of its item's type (the date header, then flight and hotel)
        fun row(position: Int): View {
            // createViewHolder and bindViewHolder are the adapter's public entry points, so a row
            // is built and bound without laying the list out.
            val holder = adapter.createViewHolder(list, types[position])
            adapter.bindViewHolder(holder, position)
            return holder.itemView
        }
        // Row 0 is the header and shows the date. Rows 1 and 2 show the titles their binders set
        // for each item type.
        assertEquals("2025-06-09", row(0).findViewById<TextView>(R.id.date).text.toString())
        assertEquals("Airline Information", row(1).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Hotel Accommodations", row(2).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aTapOnAPostOfTheNewsFeedOpensIt() {
        // Signs in the default user and meeting so the news request goes out with a session.
        TestSession.signIn()
        // An empty BasicFragment is hosted only to have an activity on which the router can start
        // the news page.
        val activity = host(BasicFragment())
        SimpleRouter.P_NEWS.start(activity)
        TestSession.idle()
        val list = (activity.topFragment as BasicFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // More than one item means the week row and at least one post have arrived.
        TestSession.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        // The list is measured and laid out at 1080 by 1920 pixels so it creates view holders for
        // its first rows. Before a layout, the lookup below can find none.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // the feed's adapter (a MultiType one) adds the row's tap to each bind; row 0 is the week, row 1 its first post
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestSession.idle()
        assertTrue(activity.topFragment is NewsDetailFragment)
    }

    @Test
    fun aPageStartedForAResultHandsItBackWhenPopped() {
        val caller = CallerPage()
        val activity = host(caller)
        // Request code 7 and an empty bundle go to the not-found page. The request code is what
        // the caller must get back.
        SimpleRouter.P_NOT_FOUND.start(caller, 7, Bundle())
        TestSession.idle()
        val started = activity.topFragment as NotFoundFragment
        // The started page must be a new fragment on top, not the caller.
        assertNotEquals(caller, started)

        // The result is set before pop so that it is delivered to the caller as the started page
        // leaves.
        started.setFragmentResult(Activity.RESULT_OK, Bundle().apply { putString("picked", "room-201") })
        started.pop()
        TestSession.idle()
        // After the pop the caller is on top again and has received the request code, result code
        // and bundle set above.
        assertSame(caller, activity.topFragment)
        val (requestCode, resultCode, data) = caller.result!!
        assertEquals(7, requestCode)
        assertEquals(Activity.RESULT_OK, resultCode)
        assertEquals("room-201", data!!.getString("picked"))
    }
}
