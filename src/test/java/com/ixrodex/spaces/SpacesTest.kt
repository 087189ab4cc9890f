package com.ixrodex.spaces

import com.ixrodex.TestSession
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.checkin.CheckInApi
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.spaces.widget.QuickBookDialog
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.main.source.meetings.entities.getAdvanceBookingLimitZonedDateTime
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.melvetix.widget.dialog.CXDialog
import android.widget.HorizontalScrollView
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import com.google.gson.JsonObject
import io.reactivex.Single
import org.junit.After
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
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Jobs 36 and 37: the spaces page from its router links over the seeded campus (rooms and desks of
 * the floor, free now), booking through the app's room and desk services with the server's rules
 * (no overlap, not in the past, not beyond the advance limit), the bookings page, check-in (not
 * before it opens, once) and cancel.
 */
@RunWith(RobolectricTestRunner::class)
class SpacesTest {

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
        TestSession.signIn("ann.lee@example.com", "campus-harbor")
        // No preferred floor: the page opens on the campus' first floor.
        SpacesBus.mSelectedBuildId = ""
        SpacesBus.mSelectedFloorId = ""
    }

    private fun page(router: SimpleRouter): SpacesFragment {
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), router, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil { activity.topFragment is SpacesFragment }
        return activity.topFragment as SpacesFragment
    }

    private fun <T : Any> call(single: Single<ApiResponse<T>>): ApiResponse<T> = TestSession.await(single)

    /** A room booking from start to end (epoch ms). */
    private fun room(id: String, start: Instant, minutes: Long) = ResourceBookDecorator().apply {
        resourceId = id
        summary = "Ann's Meeting"
        after = start.toEpochMilli()
        before = start.plus(minutes, ChronoUnit.MINUTES).toEpochMilli()
    }

    @Test
    fun theFloorsRoomsAndDesksAreShownFreeAndBookingsFollowTheRules() {
        val page = page(SimpleRouter.P_SCHEDULING)
        TestSession.idleUntil { page.resources.isNotEmpty() }
        assertEquals("floor-floor-1", page.floorId)
        assertEquals(listOf("Fjord", "Delta"), page.resources.map { it.name })
        assertTrue(page.resources.all { it.isFree == true })
        page.selectCalendar(SpacesFragment.DESK)
        TestSession.idleUntil { page.resources.any { it.isDesk() } }
        assertEquals(listOf("Desk 1A", "Desk 1B"), page.resources.map { it.name })

        // A 30-minute quick booking of Fjord from the current half hour, then Fjord is busy.
        val now = Instant.now().truncatedTo(ChronoUnit.MINUTES)
        val block = now.minus(now.atZone(org.threeten.bp.ZoneOffset.UTC).minute % 30L, ChronoUnit.MINUTES)
        val booked = call(SpacesBus.rooms().insertRoomEvent(room("room-fjord", block, 30), false))
        assertFalse(booked.message(), booked.isError)
        TestSession.pastHttpCache()
        val fjord = call(SpacesBus.rooms().getRoomAvailable(block.epochSecond, block.plus(2, ChronoUnit.HOURS).epochSecond, "room-fjord")).data!!
        assertEquals(false, fjord.isFree)
        assertTrue(fjord.busy30)

        // The same half hour again, a booking that ended, and one past the 30-day limit are refused.
        assertTrue(call(SpacesBus.rooms().insertRoomEvent(room("room-fjord", block, 60), false)).isError)
        assertTrue(call(SpacesBus.rooms().insertRoomEvent(room("room-delta", now.minus(3, ChronoUnit.HOURS), 60), false)).isError)
        assertTrue(call(SpacesBus.rooms().insertRoomEvent(room("room-delta", now.plus(40, ChronoUnit.DAYS), 60), false)).isError)
        // Two hours in Delta, starting in two hours, is fine.
        assertFalse(call(SpacesBus.rooms().insertRoomEvent(room("room-delta", now.plus(2, ChronoUnit.HOURS), 120), false)).isError)
    }

    @Test
    fun theAppsBookingWindowEndsOnTheLastDayOfTheCampusLimitForDesksOrRooms() {
        GlobalHelper.meeting = Meeting(id = "campus-harbor", advanceBookingLimit = "3", advanceRoomBookingLimit = "30")
        val today = org.threeten.bp.LocalDate.now(GlobalHelper.meeting.getZoneId())
        assertEquals(today.plusDays(3).atTime(23, 59, 59), GlobalHelper.meeting.getAdvanceBookingLimitZonedDateTime().toLocalDateTime())
        assertEquals(today.plusDays(30).atTime(23, 59, 59), GlobalHelper.meeting.getAdvanceBookingLimitZonedDateTime(false).toLocalDateTime())
    }

    @Test
    fun myBookingsCheckInOnceWhenOpenAndCancel() {
        val now = Instant.now().truncatedTo(ChronoUnit.MINUTES)
        // A desk until the end of the day (at least an hour), and a room later.
        val endOfDay = now.plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.DAYS).minusSeconds(1).coerceAtLeast(now.plus(1, ChronoUnit.HOURS))
        assertFalse(call(SpacesBus.seats().reserveSeat("desk-1a", now.epochSecond, endOfDay.epochSecond)).isError)
        assertFalse(call(SpacesBus.rooms().insertRoomEvent(room("room-atlas", now.plus(3, ChronoUnit.HOURS), 60), false)).isError)
        // A second desk for the same time is refused: one desk at a time.
        assertTrue(call(SpacesBus.seats().reserveSeat("desk-1b", now.epochSecond, endOfDay.epochSecond)).isError)

        TestSession.pastHttpCache()
        val page = page(SimpleRouter.P_SCHEDULING)
        page.selectCalendar(SpacesFragment.OTHER)
        TestSession.idleUntil { page.bookings.size >= 2 }
        val desk = page.bookings.first { it.name == "Desk 1A" }
        val atlas = page.bookings.first { it.name == "Atlas" }
        assertEquals(listOf("Desk 1A", "Atlas"), page.bookings.filter { it === desk || it === atlas }.map { it.name })

        fun checkIn(b: ResourceBookDecorator): JsonObject =
            TestSession.await(CheckInApi.checkIn(b.reservationId!!, if (b.isRoom()) "room" else "desk"))
        assertEquals("succeeded", checkIn(desk).get("result").asString)
        assertEquals("failed", checkIn(desk).get("result").asString)
        // The room starts in three hours: check-in is not open yet.
        assertEquals("failed", checkIn(atlas).get("result").asString)

        assertFalse(call(SpacesBus.seats().deleteSeatEvent(desk.reservationId!!)).isError)
        TestSession.pastHttpCache()
        page.refresh()
        TestSession.idleUntil { page.bookings.none { it.name == "Desk 1A" } }
        assertTrue(page.bookings.any { it.name == "Atlas" })
    }

    /** The quick booking's confirm text for a resource (the time span offered), its dialog, and the page. */
    private fun quickBookOffer(page: SpacesFragment, resourceId: String, type: String): Pair<String, android.app.Dialog> {
        val dialog = QuickBookDialog().dialog(page.basicActivity, resourceId, type, false)
        val time = dialog.findViewById<HorizontalScrollView>(com.ixrodex.R.id.spaces_quick_book_time)
        TestSession.idleUntil { time.hasOnClickListeners() }
        time.performClick()
        val confirm = ShadowDialog.getLatestDialog() as CXDialog
        return confirm.findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_desc).text.toString() to confirm
    }

    private val deviceZone = java.util.TimeZone.getDefault()

    @After
    fun restoreZone() = java.util.TimeZone.setDefault(deviceZone)

    @Test
    fun quickBookingOffersTwoHoursOfARoomAndTheRestOfTheDayOfADesk() {
        // The app's times are the device's zone's (no meeting zones in this build): one 45 minutes off UTC.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kathmandu"))
        val page = page(SimpleRouter.P_SCHEDULING)
        TestSession.idleUntil { page.resources.isNotEmpty() }

        // A room: from the current half hour, two hours.
        val (roomText, roomConfirm) = quickBookOffer(page, "room-bay", "room")
        assertTrue(roomText, roomText.startsWith("You are booking this room from") && roomText.endsWith("(120 minutes)"))
        // From the zone's own half hour (local :00 or :30).
        assertTrue(roomText, Regex("from .* \\d+:(00|30) [AP]M to").containsMatchIn(roomText))
        roomConfirm.findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_positive).performClick()
        val booked = page.getString(com.ixrodex.R.string.spaces_quickly_book_room)
        TestSession.idleUntil {
            (ShadowDialog.getShownDialogs().firstOrNull { it.findViewById<TextView>(com.ixrodex.R.id.spaces_quick_book_description) != null }
                ?.findViewById<TextView>(com.ixrodex.R.id.spaces_quick_book_description)?.text?.toString()) == booked
        }
        TestSession.pastHttpCache()
        val now = Instant.now()
        val bay = call(SpacesBus.rooms().getRoomAvailable(now.epochSecond, now.plus(1, ChronoUnit.HOURS).epochSecond, "room-bay")).data!!
        assertEquals(false, bay.isFree)
        val bayStart = call(SpacesBus.rooms().getUserRoomEvents()).data!!.first { it.resourceId == "room-bay" }.after
        assertEquals(15, Instant.ofEpochMilli(bayStart).atZone(org.threeten.bp.ZoneOffset.UTC).minute % 30)

        // A desk: from now to the end of the day.
        val (deskText, deskConfirm) = quickBookOffer(page, "desk-2b", "desk")
        val zone = GlobalHelper.meeting.getZoneId()
        val start = org.threeten.bp.ZonedDateTime.now(zone).truncatedTo(ChronoUnit.MINUTES)
        val minutes = org.threeten.bp.Duration.between(start, start.toLocalDate().plusDays(1).atStartOfDay(zone)).toMinutes()
        assertTrue(deskText, deskText.startsWith("You are booking this reservation from"))
        val offered = Regex("\\((\\d+) minutes\\)").find(deskText)!!.groupValues[1].toLong()
        assertTrue("$offered vs $minutes", Math.abs(offered - minutes) <= 1)
        deskConfirm.findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_negative).performClick()
    }
}
