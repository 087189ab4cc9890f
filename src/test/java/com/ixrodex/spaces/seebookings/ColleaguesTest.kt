/*
 * Drives the see-bookings, sharing and delegate screens by building RouterActivity from a router
 * link, against one backend shared by the whole class. Each test signs in as the user it needs,
 * then either waits on the screen's fragments or calls the APIs directly to check what the server
 * now holds. TestSession.pastHttpCache is called between each write and the read that checks it.
 * bookingsPage and delegatesPage wait for the screen's fragments before returning, and
 * pickCaraAndConfirm reaches the picker's search list and confirm button by their child positions,
 * so reordering that layout breaks these tests.
 */
package com.ixrodex.spaces.seebookings

import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.delegate.DelegateApi
import com.ixrodex.spaces.participants.ParticipantsSelectorFragment1
import com.ixrodex.spaces.seebookings.colleague.ColleaguesFramgnet
import com.ixrodex.spaces.seebookings.colleague.api.ColleagueApi
import com.ixrodex.spaces.seebookings.colleague.bookings.BookingsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import com.melvetix.widget.dialog.CXDialog
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Job 38: colleagues' bookings from the router link (a colleague who shares with me shows with
 * today's desk; someone nobody shares with sees none), choosing who may see my bookings, and
 * picking my delegates on their page.
 */
@RunWith(RobolectricTestRunner::class)
class ColleaguesTest {

    /**
     * All tests share one backend, so a test that needs a known state sets it itself, as the
     * failed-load test does with the delegates store.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    /**
     * Two waits are needed: the router's top fragment appears first, and only later does its child
     * BookingsFragment get a view; returning earlier would hand back a fragment with no view.
     */
    private fun bookingsPage(): BookingsFragment {
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_SEE_BOOKINGS, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil { activity.topFragment is ColleaguesFramgnet }
        val page = activity.topFragment as ColleaguesFramgnet
        TestSession.idleUntil { page.childFragmentManager.fragments.any { it is BookingsFragment && it.view != null } }
        return page.childFragmentManager.fragments.first { it is BookingsFragment } as BookingsFragment
    }

    @Test
    fun aColleagueWhoSharesShowsWithTodaysDeskAndSharingIsChosen() {
        // Cara (who shares her bookings with Ann) books a desk for the next two hours.
        TestSession.signIn("cara.diaz@example.com", "campus-harbor")
        // Truncation makes the booking run over whole minutes: 10:15:42 becomes 10:15:00, ending
        // at 12:15:00; reserveSeat receives both as epoch seconds.
        val now = Instant.now().truncatedTo(ChronoUnit.MINUTES)
        val desk = TestSession.await(SpacesBus.seats().reserveSeat("desk-2a", now.epochSecond, now.plus(2, ChronoUnit.HOURS).epochSecond))
        // The server's message is the assertion text, so a refused reservation shows why it
        // failed.
        assertFalse(desk.message(), desk.isError)

        TestSession.signIn("ann.lee@example.com", "campus-harbor")
        val page = bookingsPage()
        // Bookings arrive after the page opens; comparing before the list fills would see it
        // empty.
        TestSession.idleUntil { page.bookings.isNotEmpty() }
        // Exactly one entry is expected, compared as a pair of user name and seat name.
        assertEquals(listOf("Cara Diaz" to "Desk 2A"), page.bookings.map { it.userName to it.seat_name })

        // Ann lets Cara see her bookings; then nobody.
        assertTrue(TestSession.await(ColleagueApi().postUpdateShare(listOf("att-cara-2"), "viewer")))
        TestSession.pastHttpCache()
        assertEquals(listOf("Cara Diaz"), TestSession.await(ColleagueApi().getSharingAttendees().toApiEntity()).map { it.name })
        // The empty list replaces the whole sharing set rather than adding nothing, as the read
        // that follows proves by coming back empty.
        assertTrue(TestSession.await(ColleagueApi().postUpdateShare(emptyList(), "viewer")))
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(ColleagueApi().getSharingAttendees().toApiEntity()).isEmpty())
    }

    private fun delegatesPage(): ParticipantsSelectorFragment1 {
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_SCHEDULING_DELEGATE, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil { activity.topFragment is ParticipantsSelectorFragment1 }
        return activity.topFragment as ParticipantsSelectorFragment1
    }

    /**
     * The picker's children are used by index: 0 is the search field, 2 the list of people and 3
     * the confirm button.
     */
    private fun pickCaraAndConfirm(picker: ViewGroup) {
        val people = picker.getChildAt(2) as RecyclerView
        // The row is looked up again on each call because the list rebinds its rows while it
        // loads, so a row kept from an earlier pass could show another person.
        val cara = { (0 until people.childCount).map { people.getChildAt(it) as TextView }.firstOrNull { it.text.toString() == "Cara Diaz" } }
        TestSession.idleUntil { cara() != null }
        TestSession.idle()
        cara()!!.performClick()
        picker.getChildAt(3).performClick()
    }

    @Test
    fun nobodySharesWithBobAndTheDelegateHePicksIsSavedAndListed() {
        TestSession.signIn("bob.ng@example.com", "campus-harbor")
        val page = bookingsPage()
        // There is no wait for an empty list, since that would hold at once; the test lets pending
        // work finish and then checks.
        TestSession.pastHttpCache()
        TestSession.idle()
        assertTrue(page.bookings.isEmpty())

        // Bob picks Cara on his delegates page and confirms: Cara may book for Bob.
        val picker = delegatesPage().requireView() as ViewGroup
        pickCaraAndConfirm(picker)
        // The success dialog only appears after the save completes on the server, so the test
        // waits for the dialog's type before reading its text.
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is CXDialog }
        assertEquals("Delegate(s) Updated Successfully!",
            ShadowDialog.getLatestDialog().findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_desc).text.toString())
        TestSession.pastHttpCache()
        assertEquals(listOf("Cara Diaz"), TestSession.await(DelegateApi().getDelegateUsers().toApiEntity()).map { it.name })
        // The page lists her when it opens again.
        val again = delegatesPage()
        TestSession.idleUntil { again.selected().map { it.name } == listOf("Cara Diaz") }
    }

    @Test
    fun addViewerStillOpensThePickerAfterTheScreenIsRecreated() {
        TestSession.signIn("bob.ng@example.com", "campus-harbor")
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_SEE_BOOKINGS, null)
        // The controller is kept rather than the activity because recreate needs it, and get()
        // returns the new activity afterwards.
        val screen = Robolectric.buildActivity(RouterActivity::class.java, intent).setup()
        TestSession.idleUntil { screen.get().topFragment is ColleaguesFramgnet }
        // a turn of the device brings the page back, shown, with the pages its pager held
        screen.recreate()
        TestSession.idle()
        val page = screen.get().topFragment as ColleaguesFramgnet
        // Being attached to the window shows the recreated fragment's view is really on screen,
        // not only created.
        assertTrue(page.requireView().isAttachedToWindow)
        // single fails if recreation leaves two BookingsFragment instances in the child manager.
        val bookings = page.childFragmentManager.fragments.single { it is BookingsFragment }
        (bookings.requireView() as ViewGroup).getChildAt(0).performClick()
        // A click on the bookings page's first child must move the container pager to its second
        // item, even after recreation.
        assertEquals(1, page.requireView().findViewById<ViewPager>(R.id.see_booking_container).currentItem)
    }

    @Test
    fun delegatesThatFailedToLoadAreNotDroppedOnConfirm() {
        // Bob has Ann as his delegate; his delegates page opens while the server can't be reached.
        TestSession.signIn("bob.ng@example.com", "campus-harbor")
        // The stored delegates for this user are reset to exactly one entry, so the final check
        // has a known start.
        Backend.store().remove("delegates") { it["userId"].asString == "user-bob" }
        Backend.store().add("delegates", JsonParser.parseString("""{"userId": "user-bob", "toUserId": "user-ann"}""").asJsonObject)
        val server = System.getProperty(BasicConfiguration.API_URL_PROPERTY)
        // Port 1 on the loopback address refuses connections, so the page's delegate load fails;
        // the old value is kept for restoring.
        System.setProperty(BasicConfiguration.API_URL_PROPERTY, "http://127.0.0.1:1")
        val page = try {
            delegatesPage().also {
                // Loading turning false means the failed load has ended, not that it succeeded.
                TestSession.idleUntil { it.viewModel.isLoading().value == false }
                TestSession.idle()
            }
        } finally {
            System.setProperty(BasicConfiguration.API_URL_PROPERTY, server)
        }
        // Back online he searches, picks Cara and confirms.
        val picker = page.requireView() as ViewGroup
        (picker.getChildAt(0) as EditText).setText("Cara")
        pickCaraAndConfirm(picker)
        TestSession.idleUntil { page.viewModel.isLoading().value == false }
        TestSession.idle()
        TestSession.pastHttpCache()
        // After confirming, the store still holds only the delegate set at the start: the confirm
        // after a failed load neither drops it nor adds the new pick.
        assertEquals(listOf("Ann Lee"), TestSession.await(DelegateApi().getDelegateUsers().toApiEntity()).map { it.name })
    }
}
