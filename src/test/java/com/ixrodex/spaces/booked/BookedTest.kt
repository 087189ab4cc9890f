package com.ixrodex.spaces.booked

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CampusHome
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.booked.detail.RoomDetailFragment
import com.ixrodex.spaces.booked.list.BookedFragment
import com.ixrodex.spaces.booked.list.desk.BookedDesksFragment
import com.ixrodex.spaces.entities.ResourceBookDecorator
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Job 37: my bookings page from its router link lists the room booked today; its detail opens the
 * room's detail page (through the p_booking_details link), and cancelling there ends the booking.
 * A booked room keeps the external ids of its building and floor, as placed on the floor maps.
 * The campus home's "My bookings" opens on the desks of a user who has booked none.
 */
@RunWith(RobolectricTestRunner::class)
class BookedTest {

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

    /** Ann books Atlas for half an hour from two minutes on. */
    private fun bookAtlas(title: String) {
        val start = Instant.now().plus(2, ChronoUnit.MINUTES)
        val booking = ResourceBookDecorator().apply {
            resourceId = "room-atlas"
            summary = title
            after = start.toEpochMilli()
            before = start.plus(30, ChronoUnit.MINUTES).toEpochMilli()
        }
        assertFalse(TestSession.await(SpacesBus.rooms().insertRoomEvent(booking, false)).isError)
        TestSession.pastHttpCache()
    }

    @Test
    fun aBookingOpensItsDetailWhereItIsCancelled() {
        bookAtlas("Ann's Review")

        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_BOOKINGS, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil { (activity.topFragment as? BookedFragment)?.pages?.firstOrNull()?.view != null }
        val list = (activity.topFragment as BookedFragment).pages[0].requireView()
            .findViewById<RecyclerView>(R.id.spaces_booked_default_tmpl_container)
        TestSession.idleUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<android.view.View>(R.id.spaces_booked_default_tmpl_item_detail).performClick()

        TestSession.idleUntil { activity.topFragment is RoomDetailFragment }
        val detail = (activity.topFragment as RoomDetailFragment).requireView()
        assertEquals("Atlas", detail.findViewById<TextView>(R.id.spaces_booked_room_detail_name).text.toString())
        // Her own booking: the organizer's cancel and edit, not a guest's decline.
        val cancel = detail.findViewById<TextView>(R.id.spaces_booked_room_detail_cancel)
        assertEquals(android.view.View.VISIBLE, cancel.visibility)
        assertEquals(android.view.View.VISIBLE, detail.findViewById<android.view.View>(R.id.spaces_booked_room_detail_edit).visibility)
        cancel.performClick()
        // The dialog's confirm is its second button.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_negative).performClick()
        TestSession.idleUntil { activity.topFragment is BookedFragment }
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(SpacesBus.rooms().getUserRoomEvents()).data!!.none { it.summary == "Ann's Review" })
    }

    @Test
    fun aBookedRoomKeepsTheExternalIdsOfItsBuildingAndFloor() {
        bookAtlas("Ann's Sync")
        // My bookings lists the room as placed on the floor maps: Atlas is on Floor 2 of Building A, whose
        // external id is the indoor map location that Wayfinding opens.
        val booked = TestSession.await(SpacesBus.rooms().getUserRoomEvents()).data!!.first { it.summary == "Ann's Sync" }
        try {
            assertEquals("loc-harbor-campus", booked.buildingExternalId)
            assertEquals("floor-floor-2", booked.floorExternalId)
        } finally {
            TestSession.await(SpacesBus.rooms().deleteRoomEvent(booked.reservationId!!))
            TestSession.pastHttpCache()
        }
    }

    @Test
    fun myBookingsOpensOnTheDesksOfAUserWithNone() {
        TestSession.signIn("bob.ng@example.com", "campus-harbor")
        val home = CampusHome.tap("My bookings")
        TestSession.idleUntil { (home.topFragment as? BookedFragment)?.pages?.firstOrNull { it is BookedDesksFragment }?.view != null }
        val page = home.topFragment as BookedFragment
        // His desks have come: no day to pick, and the page says he has no desk.
        TestSession.idleUntil { !page.requireView().findViewById<android.view.View>(R.id.spaces_booked_date_selector).isShown }
        val empty = page.pages.first { it is BookedDesksFragment }.requireView().findViewById<TextView>(R.id.spaces_booked_default_tmpl_empty)
        assertTrue(empty.isShown)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.spaces_booking_no_desk), empty.text.toString())
    }
}
