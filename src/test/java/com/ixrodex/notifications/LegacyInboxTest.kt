package com.ixrodex.notifications

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.cyrozo.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.utils.GlobalHelper
import com.v6.IxroDex
import com.v6.ui.Navigator
import com.v6.ui.home.HomeActivity
import com.v6.ui.home.tab4.NotificationAdapter
import com.v6.ui.home.tab4.NotificationFragment
import com.v6.ui.home.tab4.NotificationVm
import com.v6.ui.home.tab4.SurveyAdapter
import com.v6.ui.notification.poll.PollActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 10: the older inbox, the notification tab of the tabbed home (HomeActivity, tab 4), opened
 * by the app's page path for surveys on its surveys: then notifications, open one (read), delete
 * one, delete all.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyInboxTest {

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
        TestSession.signIn("bob.ng@example.com")
        TestSession.await(MeetingsApi().meeting("meeting-summit"))
    }

    @Test
    fun theSavedItemsCountShowsOnTheHomeMadeAgainAfterATurn() {
        Backend.store().add("briefcase", JsonObject().apply {
            addProperty("userId", "user-bob"); addProperty("contentId", "ec-guide"); addProperty("meetingId", "meeting-summit")
        })
        try {
            val app = RuntimeEnvironment.getApplication()
            HomeActivity.home(app)
            val screen = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            TestSession.idleUntil { screen.get().findViewById<TextView>(R.id.playlist_item_sub_label).text.toString() == "1" }
            // a turn of the device makes the home again; its view model stays and asks for the count again
            screen.recreate()
            val count = screen.get().findViewById<TextView>(R.id.playlist_item_sub_label)
            TestSession.idleUntil { count.text.toString() == "1" }
            screen.pause().stop().destroy()
        } finally {
            Backend.store().remove("briefcase") { it["userId"].asString == "user-bob" }
        }
    }

    @Test
    fun theHomesNotificationTabListsReadsAndDeletes() {
        val app = RuntimeEnvironment.getApplication()
        Navigator.GO().start(app, "p_notifications_surveys", "")
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestSession.idleUntil { home.supportFragmentManager.fragments.any { it is NotificationFragment && it.view != null } }
        val fragment = home.supportFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        val page = fragment.requireView()
        val vm = ViewModelProvider(fragment).get(NotificationVm::class.java)
        val list = page.findViewById<IRecyclerView>(R.id.i_recycler_view)
        assertEquals(4, home.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        // The surveys link shows the tab's surveys.
        TestSession.idleUntil { (list.iAdapter as? SurveyAdapter)?.itemCount == 2 }
        assertTrue(page.findViewById<RadioButton>(R.id.tab_surveys).isChecked)
        // a tab tapped while a load runs snaps back (the surveys' reload may still run on a busy machine)
        TestSession.idleUntil { !vm.dataLoading.get() }
        page.findViewById<RadioButton>(R.id.tab_notify).performClick()
        TestSession.idleUntil { (list.iAdapter as? NotificationAdapter)?.itemCount == 3 }
        // The list's refresh (raised with the loading flag) reloads it once more; the rows are read after it ends.
        TestSession.idleUntil { !vm.dataLoading.get() }
        val adapter = list.iAdapter as NotificationAdapter
        assertEquals(listOf("nt-poll", "nt-keynote", "nt-welcome"), (0 until 3).map { adapter.getItem(it).id })

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.content_body) != null }
        // the row tapped is marked read (a late reload of the tab may already have put a fresh copy in its place)
        val tapped = adapter.getItem(0)
        rows[0].findViewById<View>(R.id.content_body).performClick()
        TestSession.idleUntil { tapped.local_has_read }
        assertEquals(PollActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // a finger's left swipe on the second row, through the window, shows its Delete (the home's
        // tab pager keeps out of it); a tap on the Delete deletes the row
        val screen = home.window.decorView.apply { requestLayout(); TestSession.idle() }
        val time = SystemClock.uptimeMillis()
        val touch = { action: Int, x: Float, y: Float -> screen.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0)) }
        val at = IntArray(2).also { rows[1].getLocationInWindow(it) }
        val y = at[1] + rows[1].height / 2f
        (0..40).forEach { touch(if (it == 0) MotionEvent.ACTION_DOWN else if (it == 40) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE, at[0] + rows[1].width - 20f - it * 6f, y) }
        TestSession.idle()
        val menu = rows[1].findViewById<View>(R.id.layout_menu).apply { getLocationInWindow(at) }
        assertTrue(menu.isShown && at[0] >= 0 && at[0] + menu.width <= screen.width)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { touch(it, at[0] + menu.width / 2f, y) }
        TestSession.idle()
        assertEquals(listOf("nt-poll", "nt-welcome"), (0 until adapter.itemCount).map { adapter.getItem(it).id })

        TestSession.pastHttpCache()
        val token = GlobalHelper.user!!.token
        val server = TestSession.await(IxroDex.getInstance().apiServices.getOldNotifications(token, "meeting-summit", "no-cache"))
        assertEquals(listOf("nt-poll", "nt-welcome"), server.map { it.id })
        assertTrue(server.first().isRead)

        HomeActivity.removeAllNotification()
        assertEquals(0, adapter.itemCount)
    }
}
