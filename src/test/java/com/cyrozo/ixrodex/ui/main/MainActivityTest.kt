package com.cyrozo.ixrodex.ui.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.main.specialEvent.SpeEventPage
import com.ixrodex.TestSession
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.utils.GlobalHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The older event home (job 6): MainActivity opened for the chosen meeting shows MainPage with the
 * meeting's name; on a special-event meeting its agenda tile opens the special events calendar
 * (job 14) with the meeting's seeded events.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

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
        TestSession.await(MeetingsApi().meeting("meeting-summit"))
    }

    @Test
    fun theEventHomeOpensTheSpecialEventsCalendar() {
        // What the v6 chooser's toMainPage sets before it starts MainActivity; the seeded meeting
        // is taken as a special-event meeting here.
        GlobalHelper.meeting = GlobalHelper.meeting!!.copy(specialEvent = true)
        MainActivity.setCurrentMeetingId("meeting-summit")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is MainPage && it.view != null } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MainPage>().single().requireView()
        assertEquals("Harbor Tech Summit 2025", page.findViewById<TextView>(R.id.meet_title).text.toString())

        page.findViewById<View>(R.id.agenda).performClick()
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is SpeEventPage && it.view != null } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<SpeEventPage>().single()
            .requireView().findViewById<RecyclerView>(R.id.recylerView)
        TestSession.idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Harbor Night", "Lab passport"), titles)
    }
}
