/*
 * Drives visitor management through RouterActivity opened on SimpleRouter.P_VISITOR, with a
 * backend started once per class and a sign-in before each test. page() builds the activity and
 * returns its VisitorMainFragment. Tests call that fragment's envoyCore suspend functions inside
 * runBlocking, then read either the render adapter's nodes or the laid-out RecyclerView.
 * visitors() pulls full names out of each node's raw JSON, so tests can find invites whatever date
 * headers lie between them.
 */
package com.ixrodex.envoy

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Job 41: visitor management from its router link against the visitor service stand-in: sign-in
 * refused and accepted, inviting a visitor (a bad email refused), and the invites listed by date.
 */
@RunWith(RobolectricTestRunner::class)
class EnvoyVisitorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn("ann.lee@example.com", "campus-harbor")

    private fun page(): VisitorMainFragment {
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_VISITOR, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        // The visitor fragment may become the top fragment only after setup, so the helper waits
        // for it before casting.
        TestSession.idleUntil { activity.topFragment is VisitorMainFragment }
        return activity.topFragment as VisitorMainFragment
    }

    private fun visitors(page: VisitorMainFragment): List<String> {
        val adapter = page.render.multiTypeAdapter
        // A visitor row holds the invite's JSON, a date header its day.
        return (0 until adapter.itemCount).map { adapter.getNode(it).raw.toString() }
            .mapNotNull { Regex("\"full-name\":\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
    }

    @Test
    fun signInInviteAndListVisitors() {
        val page = page()
        val core = page.envoyCore
        assertNull(runBlocking { core.getToken("ann.lee@example.com", "wrong") })
        // The visitor service takes its own password, not the campus password used to sign in.
        assertNotNull(runBlocking { core.getToken("ann.lee@example.com", "visitors1") })

        // Tomorrow at 10:00 keeps the arrival in the future, wherever the clock stands when the
        // test runs.
        val tomorrow = ZonedDateTime.now().plusDays(1).withHour(10).withMinute(0)
        // A malformed email makes invite answer null.
        assertNull(runBlocking { core.invite("Lena Ortiz", "not-an-email", tomorrow, "", true) })
        assertNotNull(runBlocking { core.invite("Lena Ortiz", "lena.ortiz@example.org", tomorrow, "Lab tour", true) })
        // Omar arrives two days after Lena, so he falls under a different day header; this call's
        // result is not checked.
        runBlocking { core.invite("Omar Haddad", "omar@example.org", tomorrow.plusDays(2), "", false) }

        // The invites were made through the core, not the page, so the list must be reloaded
        // explicitly.
        page.refreshInvitorList()
        TestSession.idleUntil { visitors(page).isNotEmpty() }
        assertTrue(visitors(page).containsAll(listOf("Lena Ortiz", "Omar Haddad")))
        // Visitors sit under one date header per arrival day, in arrival order.
        val order = visitors(page)
        assertTrue(order.indexOf("Lena Ortiz") < order.indexOf("Omar Haddad"))
    }

    @Test
    fun aVisitorWithoutAnArrivalTimeIsListed() {
        val page = page()
        TestSession.idle()
        // The page is fed an invite that has attributes but no arrival time, and it must still
        // show a row for it.
        page.render.render(JsonParser.parseString("""{"data":[{"attributes":{"full-name":"Ida Berg"}}]}""").asJsonObject)
        TestSession.idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // measure(0, 0) passes UNSPECIFIED specs; the fixed layout bounds then make the
        // RecyclerView create its child rows.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        // Only rows with a visitor_name view are counted, which skips date headers.
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.visitor_name)?.text?.toString() }
        assertEquals(listOf("Ida Berg"), names)
    }

    @Test
    fun theSignInCodeOfTheServicesPageGivesAToken() {
        val core = page().envoyCore
        // An unknown code answers null.
        assertNull(runBlocking { core.getTokenByAuthCode("no-such-code") })
        assertEquals("Bearer", runBlocking { core.getTokenByAuthCode("code-ann-harbor") }!!.get("token_type").asString)
    }

    @Test
    fun anInvitedVisitorShowsItsTimeUnderItsDate() {
        val page = page()
        // The core gets a token before the invite popup is opened and submitted.
        assertNotNull(runBlocking { page.envoyCore.getToken("ann.lee@example.com", "visitors1") })
        page.requireView().findViewById<View>(R.id.btn_invite).performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val popup = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as EnvoyInvitePopup
        // The popup's first proposal is kept so the change made by the wheel can be measured
        // against it.
        val proposed = popup.arrival
        // a tap below the day wheel's middle turns it on by one day (the hour wheel ends at 11, so at 10 or 22
        // o'clock, when 11 is proposed, it has no next hour)
        TestSession.idle()
        val days = dialog.findViewById<View>(R.id.wheel_date_picker_day)
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same time and point make a tap, not a drag, near the bottom of
        // the day wheel.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            days.dispatchTouchEvent(MotionEvent.obtain(time, time, action, days.width / 2f, days.height - 2f, 0))
        }
        // the wheel turns as it is drawn, frame by frame
        TestSession.idleUntil { days.computeScroll(); popup.arrival != proposed }
        val arrival = popup.arrival
        // The tap moves the arrival by exactly one day, with the hour and minute unchanged.
        assertEquals(proposed.plusDays(1), arrival)
        dialog.findViewById<TextView>(R.id.tv_visitor_full_name).text = "Rui Costa"
        dialog.findViewById<TextView>(R.id.tv_visitor_email).text = "rui.costa@example.org"
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // The submit goes to the server, so the list is polled until the new name shows up.
        TestSession.idleUntil { "Rui Costa" in visitors(page) }
        TestSession.idle()

        // The shown rows: the visitor's time, under the heading of its day.
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.indexOfFirst { it.findViewById<TextView>(R.id.visitor_name)?.text?.toString() == "Rui Costa" }
        // The heading is the nearest date row above the visitor's row.
        val heading = rows.subList(0, row).last { it.findViewById<TextView>(R.id.visitor_date) != null }
        assertEquals(arrival.format(DateTimeFormatter.ofPattern("EEEE, MMMM d,yyyy")),
            heading.findViewById<TextView>(R.id.visitor_date).text.toString())
        // HH is the 24-hour field, so 22:05 is shown as "22:05 PM". uppercase makes the check
        // independent of how the locale writes the AM/PM marker.
        assertEquals(arrival.format(DateTimeFormatter.ofPattern("HH:mm a")).uppercase(),
            rows[row].findViewById<TextView>(R.id.visitor_time).text.toString())
    }
}
