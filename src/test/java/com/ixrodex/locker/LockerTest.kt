/*
 * Exercises the lockers page, opened through the router against seeded lockers, with a sign-in
 * before each test. The page's fragment holds the current reservation and a cxLocker client. The
 * tests click its controls or call its methods, then wait until the reservation it reloads from
 * the server changes. Replies are cached, so pastHttpCache comes before each step that changes or
 * rereads server state. The backend lives for the whole class, so each test ends the reservation
 * it makes. The last test checks the out-of-day rule directly, with fixed dates.
 */
package com.ixrodex.locker

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.google.gson.JsonObject
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.widget.CButton
import kotlinx.coroutines.runBlocking
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

/**
 * Job 40: the smart lockers page from its router link against the seeded campus lockers: the free
 * ones, booking one, unlocking and locking it, a second booking refused, ending the reservation.
 */
@RunWith(RobolectricTestRunner::class)
class LockerTest {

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

    /**
     * Opens the page with no arguments and waits until the locker fragment is on top.
     */
    private fun page(): CxLockMainFragment {
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_LOCKER, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil { activity.topFragment is CxLockMainFragment }
        return activity.topFragment as CxLockMainFragment
    }

    /**
     * Reads the adapter's items rather than the views, so the numbers are known before layout;
     * items of other types are dropped.
     */
    private fun shown(page: CxLockMainFragment) =
        ((page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as MultiTypeAdapter).items)
            .filterIsInstance<Locker>().map { it.lockerNumber }

    /**
     * Valid only once the list has been laid out; a position that has no bound holder fails on the
     * non-null assertion.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun bookUnlockLockAndEndALocker() {
        val page = page()
        TestSession.idleUntil { shown(page).isNotEmpty() }
        // The locker under repair is not offered.
        assertEquals(listOf("A-11", "A-12", "B-21"), shown(page))

        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Measures with unspecified sizes and lays the list out 4000 px tall, so all rows are
        // bound and row(0) and row(1) have view holders.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Each free locker reads its number, place and size, its Book button below it.
        assertEquals(listOf("A-11", "Building A lobby", "Small"),
            listOf(R.id.td_name, R.id.td_id, R.id.td_size).map { list.row(0).findViewById<TextView>(it).text.toString() })
        val book = list.row(1).findViewById<CButton>(R.id.btn_booked_locker)
        // Compared in lower case, so the check does not depend on the button's text case.
        assertEquals("book", book.text.toString().lowercase())
        // Every reply is kept for a second of wall time, while the row's one-second wait after
        // booking runs on the test's looper clock: without this the page would read its
        // reservation again from the cached empty reply it loaded on opening.
        TestSession.pastHttpCache()
        // Row 1's button books A-11, as the assertion below checks.
        book.performClick()
        TestSession.idleUntil { page.reservation != null }
        val locker = page.reservation!!
        assertEquals("A-11", locker.lockerNumber)
        // A new booking starts locked.
        assertTrue(locker.isLocked())

        TestSession.pastHttpCache()
        // Each toggle flips the lock on the server; the wait reads the reservation the page
        // reloads after it.
        page.toggleLock()
        TestSession.idleUntil { page.reservation?.isLocked() == false }
        TestSession.pastHttpCache()
        page.toggleLock()
        TestSession.idleUntil { page.reservation?.isLocked() == true }

        // One locker at a time: a second booking is refused.
        assertFalse(CxLocker.succeeded(runBlocking { page.cxLocker.requestLockerBooking("locker-a2") }))

        // Ending it: Yes waits for the box to be ticked.
        page.requireView().findViewById<View>(R.id.btn_locker_end).performClick()
        // The latest dialog is the end confirmation that the click just opened.
        val dialog = ShadowDialog.getLatestDialog()
        val yes = dialog.findViewById<CButton>(R.id.btn_yes)
        assertFalse(yes.isEnabled)
        dialog.findViewById<CheckBox>(R.id.cv_confirm_end).isChecked = true
        assertTrue(yes.isEnabled)
        TestSession.pastHttpCache()
        yes.performClick()
        TestSession.idleUntil { page.reservation == null }
        TestSession.pastHttpCache()
        assertNull(runBlocking { page.cxLocker.reservation() })
        // Ending frees the locker, so three are available again, as on opening.
        assertEquals(3, runBlocking { page.cxLocker.availableLockers() }.size)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aFingerSwipeAcrossTheSliderUnlocksAndLocksTheLocker() {
        val page = page()
        TestSession.idleUntil { shown(page).isNotEmpty() }
        TestSession.pastHttpCache()
        // Books A-11 through row 1, as in the first test. Here the qualifier's screen lays the
        // list out.
        page.requireView().findViewById<RecyclerView>(R.id.recycler_view).row(1).findViewById<View>(R.id.btn_booked_locker).performClick()
        TestSession.idleUntil { page.reservation != null }
        val slider = page.requireView().findViewById<View>(R.id.swipeLockerView)
        // The first swipe expects the locker unlocked (false); the second expects it locked again.
        for (locked in listOf(false, true)) {
            TestSession.pastHttpCache()
            val at = IntArray(2).also { slider.getLocationOnScreen(it) }
            // The slider must be visible, have a height and fit within the root's width, so the
            // touches at its edges land on it.
            assertTrue(slider.isShown && slider.height > 0 && at[0] + slider.width <= slider.rootView.width)
            val y = at[1] + slider.height / 2f
            val time = SystemClock.uptimeMillis()
            (0..10).forEach { i ->
                val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
                // Eleven events, 20 ms apart: down 10 px inside the left edge, nine moves, then up
                // 10 px inside the right edge. For a 1000 px slider at x 0, the touch goes from 10
                // to 990 in steps of 98.
                page.requireActivity().dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, action, at[0] + 10 + i * (slider.width - 20) / 10f, y, 0))
            }
            // The page reads the reservation again from the server after the swipe.
            TestSession.idleUntil { page.reservation?.isLocked() == locked }
        }
        // the message the lock left closes on a touch on its close button
        TestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Ends the reservation directly, so no booking stays open on the backend the class shares.
        runBlocking { page.cxLocker.endReservation(page.reservation!!.id!!) }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aBookingOfTwoDaysAgoSaysWhyItWarnsAndOkEndsIt() {
        // Seeds an open reservation from two days ago at noon, so the page finds an out-of-day
        // booking as it opens.
        Backend.store().add("lockerReservations", JsonObject().apply {
            addProperty("lockerId", "locker-a2"); addProperty("userId", "user-ann"); addProperty("meetingId", "campus-harbor")
            addProperty("validFrom", LocalDate.now().minusDays(2).toString() + "T12:00:00.000000")
        })
        val page = page()
        // Waits for both the loaded reservation and the warning dialog the page shows for it.
        TestSession.idleUntil { page.reservation != null && ShadowDialog.getLatestDialog()?.isShowing == true }
        val desc = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_desc)
        assertTrue(desc.isShown && desc.height > 0 && desc.text.contains("day has passed") && desc.text.contains("OK to end"))
        TestSession.pastHttpCache()
        // OK ends the reservation; the page reloads and then finds none.
        TestSession.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok))
        TestSession.idleUntil { page.reservation == null }
        assertNull(runBlocking { page.cxLocker.reservation() })
    }

    @Test
    fun aReservationFromAnEarlierDayIsOutOfDay() {
        // A fixed date keeps the check independent of the clock.
        val today = LocalDate.of(2026, 3, 10)
        // Only validFrom varies between the cases below; the other arguments are fixed.
        fun locker(validFrom: String) = Locker("l", "g", "available", "Temporal", "", "", "g", 1, "free", 1, "m", 1, "1", validFrom = validFrom)
        // Noon two days before today counts as out of day; an empty validFrom does not.
        assertTrue(CxLockMainFragment.isOutOfDay(locker("2026-03-08T12:00:00"), today))
        assertFalse(CxLockMainFragment.isOutOfDay(locker(""), today))
    }
}
