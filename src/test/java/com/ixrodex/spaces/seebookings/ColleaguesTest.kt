package com.ixrodex.spaces.seebookings

import com.ixrodex.TestSession
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.delegate.DelegateApi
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
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Job 38: colleagues' bookings from the router link (a colleague who shares with me shows with
 * today's desk; someone nobody shares with sees none), choosing who may see my bookings, and
 * managing my delegates.
 */
@RunWith(RobolectricTestRunner::class)
class ColleaguesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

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
        val now = Instant.now().truncatedTo(ChronoUnit.MINUTES)
        val desk = TestSession.await(SpacesBus.seats().reserveSeat("desk-2a", now.epochSecond, now.plus(2, ChronoUnit.HOURS).epochSecond))
        assertFalse(desk.message(), desk.isError)

        TestSession.signIn("ann.lee@example.com", "campus-harbor")
        val page = bookingsPage()
        TestSession.idleUntil { page.bookings.isNotEmpty() }
        assertEquals(listOf("Cara Diaz" to "Desk 2A"), page.bookings.map { it.userName to it.seat_name })

        // Ann lets Cara see her bookings; then nobody.
        assertTrue(TestSession.await(ColleagueApi().postUpdateShare(listOf("att-cara-2"), "viewer")))
        TestSession.pastHttpCache()
        assertEquals(listOf("Cara Diaz"), TestSession.await(ColleagueApi().getSharingAttendees().toApiEntity()).map { it.name })
        assertTrue(TestSession.await(ColleagueApi().postUpdateShare(emptyList(), "viewer")))
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(ColleagueApi().getSharingAttendees().toApiEntity()).isEmpty())
    }

    @Test
    fun nobodySharesWithBobAndDelegatesAreSaved() {
        TestSession.signIn("bob.ng@example.com", "campus-harbor")
        val page = bookingsPage()
        TestSession.pastHttpCache()
        TestSession.idle()
        assertTrue(page.bookings.isEmpty())

        // Bob makes Dev his delegate: Dev may book for Bob.
        val api = DelegateApi()
        assertEquals("succeeded", TestSession.await(api.postDelegateUsers(listOf("user-dev"))).get("result").asString)
        TestSession.pastHttpCache()
        assertEquals(listOf("Dev Patel"), TestSession.await(api.getDelegateUsers().toApiEntity()).map { it.name })
    }
}
