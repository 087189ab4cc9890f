/*
 * Checks the home screen's second tab end to end. The backend is started once per class, and each
 * test signs in fresh and loads the meeting. The home activity is then built from the intent the
 * navigator starts, its tab is selected, and the events list is measured and read. The list is
 * read twice: first with all special events, then after the radio filter is switched, when only
 * the promoted one remains.
 */
package com.ixrodex.agenda

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.cyrozo.ixrodex.R
import com.google.android.material.tabs.TabLayout
import com.ixrodex.TestSession
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.v6.ui.Navigator
import com.v6.ui.home.HomeActivity
import com.v6.ui.home.tab1.NeedKnowFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 14: the meeting's special events on the calendar tab of the tabbed home, and the ones with a
 * promotion picture on its promotions tab.
 */
@RunWith(RobolectricTestRunner::class)
class SpecialEventsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() {
        TestSession.signIn()
        // The meeting is fetched and awaited before any screen opens, so that request has
        // completed before the home is built.
        TestSession.await(MeetingsApi().meeting("meeting-summit"))
    }

    @Test
    fun theCalendarTabListsTheEventsAndThePromotions() {
        val app = RuntimeEnvironment.getApplication()
        Navigator.GO().start(app, "p_home", "")
        // Navigator only starts an activity; Robolectric records the intent, and building
        // HomeActivity from that recorded intent gives it the extras the route set.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Selecting a tab attaches its fragment asynchronously, so the test idles until a
        // NeedKnowFragment with a view exists; single() below fails if more than one was attached.
        TestSession.idleUntil { home.supportFragmentManager.fragments.any { it is NeedKnowFragment && it.view != null } }
        val page = home.supportFragmentManager.fragments.filterIsInstance<NeedKnowFragment>().single().requireView()
        val list = page.findViewById<IRecyclerView>(R.id.i_recycler_view)
        // A RecyclerView under Robolectric has no size until measured, so each read lays it out at
        // 1080 by 1920 pixels before collecting the titles of the rows bound so far; rows without
        // a title view are dropped by mapNotNull.
        val titles = {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }
        }
        // Waiting on itemCount rather than on the titles ensures the server answer reached the
        // adapter before the layout pass reads the rows.
        TestSession.idleUntil { list.iAdapter.itemCount == 2 }
        assertEquals(listOf("Harbor Night", "Lab passport"), titles())

        page.findViewById<RadioButton>(R.id.tab_promotions).performClick()
        TestSession.idleUntil { list.iAdapter.itemCount == 1 }
        assertEquals(listOf("Lab passport"), titles())
    }
}
