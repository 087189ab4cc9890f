/*
 * Runs the spaces pages and the room, desk and check-in services end to end against a backend
 * started once for the class. Before each test a user is signed in and any preferred building and
 * floor are cleared. UI tests open the spaces home with page, dig out the nested rooms or desks
 * finder with findPage, and pick a place and a time on the wheels before reading the booking back
 * from the server. Service tests block on each Single through call. restoreZone puts the device's
 * time zone back after tests that change it, and pastHttpCache runs between each write and the
 * read that checks it.
 */
package com.ixrodex.spaces

import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CampusHome
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.spaces.book.BookFragment
import com.ixrodex.spaces.booked.list.BookedFragment
import com.ixrodex.spaces.booked.list.desk.BookedDesksFragment
import com.ixrodex.spaces.find.available.desks.DeskFragment
import com.ixrodex.spaces.find.home.AbsFindPageFragment
import com.ixrodex.spaces.find.home.FindFragment
import com.ixrodex.spaces.find.home.desks.PredesksFragment
import com.ixrodex.spaces.find.home.rooms.PreroomsFragment
import com.ixrodex.widget.CButton
import com.melvetix.widget.picker.WheelView
import org.robolectric.Shadows.shadowOf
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
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Jobs 36 and 37: the spaces home from its router link over the seeded campus (find a room or a
 * desk for a floor and time, book it, back on the home), booking through the app's room and desk
 * services with the server's rules (no overlap, not in the past, not beyond the advance limit), the
 * bookings page, check-in (not before it opens, once; a refused one says why) and cancel.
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

    /**
     * Opens the spaces home from the router intent in a new activity and waits until it is the top
     * fragment.
     */
    private fun page(router: SimpleRouter): SpacesFragment {
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), router, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil { activity.topFragment is SpacesFragment }
        return activity.topFragment as SpacesFragment
    }

    /**
     * Blocks until the service's Single delivers its response, so error flags and data can be
     * asserted in line.
     */
    private fun <T : Any> call(single: Single<ApiResponse<T>>): ApiResponse<T> = TestSession.await(single)

    /** A room booking from start to end (epoch ms). */
    private fun room(id: String, start: Instant, minutes: Long) = ResourceBookDecorator().apply {
        // after and before are epoch milliseconds. For a 60-minute booking, before is 3,600,000 ms
        // later than after.
        resourceId = id
        summary = "Ann's Meeting"
        after = start.toEpochMilli()
        before = start.plus(minutes, ChronoUnit.MINUTES).toEpochMilli()
    }

    /** The find page (rooms or desks) the spaces home shows. */
    private fun <T : AbsFindPageFragment> findPage(home: SpacesFragment, kind: Class<T>): T {
        // Looks under the spaces home's FindFragment for the first page of the requested class
        // that has a view. Either level can be missing while loading, which gives null.
        val page = { home.childFragmentManager.fragments.filterIsInstance<FindFragment>().firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance(kind)?.firstOrNull { it.view != null } }
        TestSession.idleUntil { page() != null }
        return page()!!
    }

    /** Building A, Floor 1, from this time tomorrow, found. */
    private fun findOnFloor1Tomorrow(page: AbsFindPageFragment) {
        val view = page.requireView()
        val places = view.findViewById<RecyclerView>(R.id.spaces_find_location)
        // Taps the selector row whose button reads the given name. Only rows currently bound as
        // children of the recycler are searched, so the test waits until the row exists.
        fun tap(name: String) {
            val row = { (0 until places.childCount).map { places.getChildAt(it) }
                .firstOrNull { it.findViewById<CButton>(R.id.spaces_selector_item).text.toString() == name } }
            TestSession.idleUntil { row() != null }
            row()!!.performClick()
        }
        tap("Building A")
        tap("Floor 1")
        view.findViewById<CButton>(R.id.spaces_find_desks_times_start).performClick()
        // A turn of the day wheel (as a swipe does), then Done.
        val day = view.findViewById<WheelView>(R.id.wheel_date_picker_day)
        // Setting value alone does not reach the page, so the listener is called by hand with the
        // previous and new index. From index 0 it reports 0 to 1, moving the start one day ahead.
        day.value = day.value + 1
        shadowOf(day).onValueChangeListener.onValueChange(day, day.value - 1, day.value)
        view.findViewById<TextView>(R.id.wheel_date_picker_done).performClick()
        // Runs the search for the chosen floor and the picked start.
        view.findViewById<CButton>(R.id.spaces_find_desks_confirm).performClick()
    }

    @Test
    fun aRoomAndADeskFoundForAFloorAndTimeAreBookedAndTheSpacesHomeComesBack() {
        // The campus offers rooms and desks, as its settings on the chooser say.
        GlobalHelper.meeting = GlobalHelper.meeting!!.copy(showDeskButton = true)
        val home = page(SimpleRouter.P_SCHEDULING)
        val activity = home.basicActivity

        // Rooms: the free rooms of the floor are listed; Delta, booked from the list, is on the server.
        val rooms = findPage(home, PreroomsFragment::class.java)
        findOnFloor1Tomorrow(rooms)
        // Room results arrive as a list dialog, so the test waits for that dialog to be showing
        // before reading found.
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        assertEquals(setOf("Fjord", "Delta"), rooms.found.map { it.name }.toSet())
        // The dialog's item index is taken to match the room's position in found, so Delta's index
        // is looked up there first.
        val delta = rooms.found.indexOfFirst { it.name == "Delta" }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, delta, delta.toLong())
        TestSession.idleUntil { activity.topFragment is BookFragment }
        ((activity.topFragment as BookFragment).requireView() as ViewGroup).getChildAt(4).performClick()
        // Booking returns to the same spaces home instance.
        TestSession.idleUntil { activity.topFragment === home }
        TestSession.pastHttpCache()
        // A start more than 23 hours away shows that the day wheel moved to tomorrow. The server
        // booking must start at exactly that instant in milliseconds.
        assertTrue(rooms.start.isAfter(ZonedDateTime.now().plusHours(23)))
        assertTrue(call(SpacesBus.rooms().getUserRoomEvents()).data!!
            .any { it.resourceId == "room-delta" && it.after == rooms.start.toInstant().toEpochMilli() })

        // Desks: the floor's desks; Desk 1B, booked on the desk screen, is on the server.
        home.requireView().findViewById<CButton>(R.id.spaces_home_desks).performClick()
        TestSession.idle()
        val desks = findPage(home, PredesksFragment::class.java)
        findOnFloor1Tomorrow(desks)
        TestSession.idleUntil { activity.topFragment is DeskFragment }
        val list = (activity.topFragment as DeskFragment).requireView().findViewById<RecyclerView>(R.id.spaces_find_desks_booking_desks_list)
        // Waits until both of the floor's desks are listed before picking one by its text.
        TestSession.idleUntil { list.childCount == 2 }
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.toString() == "Desk 1B" }.performClick()
        // The desk popup's book button places the booking.
        ShadowDialog.getLatestDialog().findViewById<CButton>(R.id.spaces_desks_popup_book).performClick()
        TestSession.idleUntil { activity.topFragment === home }
        TestSession.pastHttpCache()
        assertTrue(call(SpacesBus.seats().getUserSeats()).data!!
            .any { it.resourceId == "desk-1b" && it.after == desks.start.toInstant().toEpochMilli() })
    }

    @Test
    fun aRoomBookedFrom10To1130OnTheWheelsIsStoredFrom10To1130() {
        // A zone in the first half of its hour: the start wheel opens on :00 and the end on :30, left unturned.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(if (Instant.now().atZone(org.threeten.bp.ZoneOffset.UTC).minute < 30) "UTC" else "Asia/Kolkata"))
        val home = page(SimpleRouter.P_SCHEDULING)
        val rooms = findPage(home, PreroomsFragment::class.java)
        val view = rooms.requireView()
        // Midnight tomorrow in the campus zone, the base for the wheel texts and the expected
        // instants.
        val tomorrow = ZonedDateTime.now(GlobalHelper.meeting.getZoneId()).plusDays(1).truncatedTo(ChronoUnit.DAYS)
        // Tomorrow at the hour and minute given, AM: each wheel not showing its part is turned to it, then Done.
        fun pick(field: Int, hour: String, minute: String) {
            view.findViewById<CButton>(field).performClick()
            mapOf(R.id.wheel_date_picker_day to tomorrow.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("EEE, MMM dd")),
                R.id.wheel_date_picker_hours to hour, R.id.wheel_date_picker_minutes to minute, R.id.wheel_date_picker_am_pm to "AM").forEach { (id, text) ->
                val wheel = view.findViewById<WheelView>(id)
                val old = wheel.value
                // Each wheel moves to the index of its text among its items.
                wheel.value = wheel.getItems().indexOf(text)
                // The listener fires only when the index changed, as a swipe would. A wheel
                // already on its text stays silent.
                if (wheel.value != old) shadowOf(wheel).onValueChangeListener.onValueChange(wheel, old, wheel.value)
            }
            view.findViewById<TextView>(R.id.wheel_date_picker_done).performClick()
        }
        pick(R.id.spaces_find_desks_times_start, "10", "00")
        pick(R.id.spaces_find_desks_times_end, "11", "30")
        view.findViewById<CButton>(R.id.spaces_find_desks_confirm).performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        // The index is counted among rooms that are not busy, on the assumption that the dialog
        // lists only free rooms.
        val bay = rooms.found.filter { !it.busy }.indexOfFirst { it.name == "Bay" }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, bay, bay.toLong())
        TestSession.idleUntil { home.basicActivity.topFragment is BookFragment }
        ((home.basicActivity.topFragment as BookFragment).requireView() as ViewGroup).getChildAt(4).performClick()
        TestSession.idleUntil { home.basicActivity.topFragment === home }
        TestSession.pastHttpCache()
        // single requires exactly one Bay booking from tomorrow onward, so a duplicate would fail
        // here too.
        val booked = call(SpacesBus.rooms().getUserRoomEvents()).data!!.single { it.resourceId == "room-bay" && it.after >= tomorrow.toInstant().toEpochMilli() }
        // Expects 10:00 to 11:30 tomorrow in the campus zone, as epoch milliseconds, compared as a
        // pair.
        assertEquals(tomorrow.withHour(10).toInstant().toEpochMilli() to tomorrow.withHour(11).withMinute(30).toInstant().toEpochMilli(), booked.after to booked.before)
    }

    @Test
    fun bookingsFollowTheServersRules() {
        // A 30-minute booking of Fjord from the current half hour, then Fjord is busy.
        val now = Instant.now().truncatedTo(ChronoUnit.MINUTES)
        // Rounds down to the UTC half hour. At 09:47 the UTC minute is 47, and 47 % 30 = 17, so
        // block is 09:30.
        val block = now.minus(now.atZone(org.threeten.bp.ZoneOffset.UTC).minute % 30L, ChronoUnit.MINUTES)
        val booked = call(SpacesBus.rooms().insertRoomEvent(room("room-fjord", block, 30), false))
        assertFalse(booked.message(), booked.isError)
        TestSession.pastHttpCache()
        // Availability takes epoch seconds, unlike the millisecond booking times, and here covers
        // two hours from block.
        val fjord = call(SpacesBus.rooms().getRoomAvailable(block.epochSecond, block.plus(2, ChronoUnit.HOURS).epochSecond, "room-fjord")).data!!
        // The room must report as not free, with busy30 set.
        assertEquals(false, fjord.isFree)
        assertTrue(fjord.busy30)

        // The same half hour again, a booking that ended, and one past the 30-day limit are refused.
        assertTrue(call(SpacesBus.rooms().insertRoomEvent(room("room-fjord", block, 60), false)).isError)
        // A 60-minute booking that started three hours ago ended two hours ago.
        assertTrue(call(SpacesBus.rooms().insertRoomEvent(room("room-delta", now.minus(3, ChronoUnit.HOURS), 60), false)).isError)
        // 40 days ahead is past the 30-day room limit.
        assertTrue(call(SpacesBus.rooms().insertRoomEvent(room("room-delta", now.plus(40, ChronoUnit.DAYS), 60), false)).isError)
        // Two hours in Delta, starting in two hours, is fine.
        assertFalse(call(SpacesBus.rooms().insertRoomEvent(room("room-delta", now.plus(2, ChronoUnit.HOURS), 120), false)).isError)
    }

    @Test
    fun theAppsBookingWindowEndsOnTheLastDayOfTheCampusLimitForDesksOrRooms() {
        // The desk limit is 3 days and the room limit 30, both given as strings.
        GlobalHelper.meeting = Meeting(id = "campus-harbor", advanceBookingLimit = "3", advanceRoomBookingLimit = "30")
        val today = org.threeten.bp.LocalDate.now(GlobalHelper.meeting.getZoneId())
        // With no argument the desk limit applies, ending at 23:59:59 three days from today.
        // Passing false applies the room limit instead, ending 30 days from today.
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
        // The spaces home's "My bookings" is the bookings page.
        val page = page(SimpleRouter.P_SCHEDULING)
        page.requireView().findViewById<CButton>(R.id.spaces_home_bookings).performClick()
        TestSession.idleUntil { page.childFragmentManager.fragments.any { it is BookedFragment } }
        // The bookings are read back from the server to get their reservation ids, found by
        // display name.
        val desk = call(SpacesBus.seats().getUserSeats()).data!!.first { it.name == "Desk 1A" }
        val atlas = call(SpacesBus.rooms().getUserRoomEvents()).data!!.first { it.name == "Atlas" }

        // The check-in type is room or desk, chosen by isRoom.
        fun checkIn(b: ResourceBookDecorator): JsonObject =
            TestSession.await(CheckInApi.checkIn(b.reservationId!!, if (b.isRoom()) "room" else "desk"))
        assertEquals("succeeded", checkIn(desk).get("result").asString)
        // A second check-in on the same desk must fail: each booking checks in once.
        assertEquals("failed", checkIn(desk).get("result").asString)
        // The room starts in three hours: check-in is not open yet.
        assertEquals("failed", checkIn(atlas).get("result").asString)

        // Cancels by reservation id. After the cache step, the desk must no longer be listed.
        assertFalse(call(SpacesBus.seats().deleteSeatEvent(desk.reservationId!!)).isError)
        TestSession.pastHttpCache()
        assertTrue(call(SpacesBus.seats().getUserSeats()).data!!.none { it.name == "Desk 1A" })
    }

    /** The quick booking's confirm text for a resource (the time span offered), its dialog, and the page. */
    private fun quickBookOffer(page: SpacesFragment, resourceId: String, type: String): Pair<String, android.app.Dialog> {
        // Builds the quick-book dialog on the page's activity. Once the time strip has a listener,
        // tapping it opens a confirm CXDialog whose description states the offered span.
        val dialog = QuickBookDialog().dialog(page.basicActivity, resourceId, type, false)
        val time = dialog.findViewById<HorizontalScrollView>(com.ixrodex.R.id.spaces_quick_book_time)
        TestSession.idleUntil { time.hasOnClickListeners() }
        time.performClick()
        val confirm = ShadowDialog.getLatestDialog() as CXDialog
        return confirm.findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_desc).text.toString() to confirm
    }

    /**
     * Read when the test instance is built, before any test changes the zone. JUnit makes a new
     * instance for each test, so this is the zone at that test's start.
     */
    private val deviceZone = java.util.TimeZone.getDefault()

    @After
    fun restoreZone() = java.util.TimeZone.setDefault(deviceZone)

    @Test
    fun quickBookingOffersTwoHoursOfARoomAndTheRestOfTheDayOfADesk() {
        // The app's times are the device's zone's (no meeting zones in this build): one 45 minutes off UTC.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kathmandu"))
        val page = page(SimpleRouter.P_SCHEDULING)

        // A room: from the current half hour, two hours.
        val (roomText, roomConfirm) = quickBookOffer(page, "room-bay", "room")
        assertTrue(roomText, roomText.startsWith("You are booking this room from") && roomText.endsWith("(120 minutes)"))
        // From the zone's own half hour (local :00 or :30).
        assertTrue(roomText, Regex("from .* \\d+:(00|30) [AP]M to").containsMatchIn(roomText))
        // The positive button books the room. The test then waits until a quick-book description
        // reads the booked text.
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
        // Kathmandu is UTC+5:45, so a local :00 or :30 is :45 or :15 in UTC. Either way, minute %
        // 30 is 15.
        assertEquals(15, Instant.ofEpochMilli(bayStart).atZone(org.threeten.bp.ZoneOffset.UTC).minute % 30)

        // A desk: from now to the end of the day.
        val (deskText, deskConfirm) = quickBookOffer(page, "desk-2b", "desk")
        val zone = GlobalHelper.meeting.getZoneId()
        val start = org.threeten.bp.ZonedDateTime.now(zone).truncatedTo(ChronoUnit.MINUTES)
        // Minutes from now until the next local midnight: at 21:10 that is 170.
        val minutes = org.threeten.bp.Duration.between(start, start.toLocalDate().plusDays(1).atStartOfDay(zone)).toMinutes()
        assertTrue(deskText, deskText.startsWith("You are booking this reservation from"))
        val offered = Regex("\\((\\d+) minutes\\)").find(deskText)!!.groupValues[1].toLong()
        // A difference of one minute is allowed, because the clock can turn between the offer and
        // this check.
        assertTrue("$offered vs $minutes", Math.abs(offered - minutes) <= 1)
        deskConfirm.findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_negative).performClick()
    }

    @Test
    fun aCheckInTheServerRefusesShowsItsErrorAndTheDeskStaysNotCheckedIn() {
        // Another user signs in over the one from signIn, and only this user's booking is expected
        // in the desk list.
        TestSession.signIn("bob.ng@example.com", "campus-harbor")
        // The desk starts two hours ahead, well before check-in opens.
        val start = Instant.now().plus(2, ChronoUnit.HOURS)
        assertFalse(call(SpacesBus.seats().reserveSeat("desk-2a", start.epochSecond, start.plus(1, ChronoUnit.HOURS).epochSecond)).isError)
        TestSession.pastHttpCache()
        // My bookings from the campus home opens on his desks; he checks in two hours early.
        val home = CampusHome.tap("My bookings")
        // The desks page's list inside the bookings page, or null while it has no view.
        val desks = { (home.topFragment as? BookedFragment)?.pages?.firstOrNull { it is BookedDesksFragment }?.view?.findViewById<RecyclerView>(R.id.spaces_booked_default_tmpl_container) }
        TestSession.idleUntil { (desks()?.childCount ?: 0) == 1 }
        val checkIn = desks()!!.getChildAt(0).findViewById<TextView>(R.id.spaces_booked_button_checkin)
        checkIn.performClick()
        // The first dialog asks for confirmation. The test then waits for a different dialog to
        // show, which carries the server's refusal.
        val ask = ShadowDialog.getLatestDialog()
        ask.findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_positive).performClick()
        TestSession.idleUntil { ShadowDialog.getLatestDialog() !== ask && ShadowDialog.getLatestDialog().isShowing }
        assertEquals("Check-in opens 15 minutes before the booking starts.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_desc).text.toString())
        // The check-in button stays shown, and the server still has the desk not checked in.
        assertTrue(checkIn.isShown)
        assertEquals(false, call(SpacesBus.seats().getUserSeats()).data!!.single().checkIn)
    }
}
