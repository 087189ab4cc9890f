/*
 * Runs Robolectric tests of the attendee features against a test backend that the companion starts
 * once for the whole class, with a fresh sign-in before every test. The API tests call AttendeeApi
 * directly and block on each call with TestSession.await. The UI tests build an activity, load a
 * fragment and poll with TestSession.idleUntil until the list or its view model settles. Any call
 * that changes follow or connect state is followed by pastHttpCache before the next read. Records
 * a test adds to the store are removed in a finally block, so later tests still see the seeded
 * total.
 */
package com.ixrodex.attendees

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.attendees.source.remote.AttendeeApi
import com.ixrodex.attendees.ui.list.AttendeesFragment
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.google.gson.JsonParser
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.AvatarView
import com.v6.BaseActivity
import com.v6.ui.attendee.detail.AttendeeProfileActivity
import com.v6.ui.attendee.list.AttendeeListFragment
import com.v6.ui.attendee.list.AttendeesVm
import com.v6.ui.attendee.list.meeting.MAttendeesFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 15: the meeting's people through AttendeeApi against the seeded server: browse and search,
 * follow and unfollow, connect and answer an invitation; and the menu entry's list and search; a row of the older
 * people list opens at the first touch after a pull; on the event home's people list, Connections touched while All
 * still loads lists the connections; a one-word name shows its initial in the older people list.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleTest {

    /**
     * JUnit 4 runs class-level hooks only on static methods, so JvmStatic is needed; the backend
     * is started and stopped once for every test in the class.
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
     * JUnit makes a new test object for each method, so every test gets its own AttendeeApi.
     */
    private val api = AttendeeApi()

    @Before
    fun signIn() = TestSession.signIn()

    @Test
    fun browseAndSearch() {
        val all = TestSession.await(api.getAttendees(0))
        // total counts the seeded meeting's attendees, so any extra record left behind by another
        // test breaks this check.
        assertEquals(8, all.total)
        assertTrue(all.attendees.all { it.name.isNotEmpty() })
        assertEquals(listOf("Bob Ng"), TestSession.await(api.getAttendees(0, keyword = "Bob")).attendees.map { it.name })
        // A keyword with no match gives an empty page, not an error.
        assertTrue(TestSession.await(api.getAttendees(0, keyword = "nobody like this")).attendees.isEmpty())
    }

    @Test
    fun followAndUnfollow() {
        // This needs the follow list to start empty; the unfollow at the end restores that state
        // for a rerun.
        assertTrue(TestSession.await(api.getFollowing(0)).attendees.isEmpty())
        assertTrue(TestSession.await(api.follow("att-bob-1", true)))
        // The app keeps a server answer for a second; the lists are read again past it.
        TestSession.pastHttpCache()
        assertEquals(listOf("att-bob-1"), TestSession.await(api.getFollowing(0)).attendees.map { it.id })
        assertTrue(TestSession.await(api.getAttendees(0, keyword = "Bob")).attendees.single().isFollow)

        // Unfollowing also answers true, which puts the list back to the state the first assertion
        // expects.
        assertTrue(TestSession.await(api.follow("att-bob-1", false)))
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(api.getFollowing(0)).attendees.isEmpty())
        assertFalse(TestSession.await(api.getAttendees(0, keyword = "Bob")).attendees.single().isFollow)
    }

    @Test
    fun connectAndAnswerAnInvitation() {
        // Cara asked to connect with Ann.
        assertEquals(listOf("att-cara-1"), TestSession.await(api.getConnectingMe(0)).attendees.map { it.id })
        assertTrue(TestSession.await(api.connect("att-dev-1", true)))
        TestSession.pastHttpCache()
        // Dev has not answered the request, so his entry shows it as pending rather than
        // connected.
        assertTrue(TestSession.await(api.getAttendees(0, keyword = "Dev")).attendees.single().isConnectPending)
    }

    @Test
    fun theMenuEntryListsAndSearchesThePeople() {
        val app = RuntimeEnvironment.getApplication()
        SimpleRouter.fromNaviUri(app, "p_attendees", "Attendees")
        // The router starts its activity through the application, so the test takes that started
        // intent and builds RouterActivity from it.
        val activity = Robolectric.buildActivity(RouterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = (activity.topFragment as AttendeesFragment).requireView()
        val list = page.findViewById<RecyclerView>(R.id.attendees_list)
        // The search runs on the go button's click, not as text is typed, so the helper sets the
        // text and then clicks.
        val search = { text: String ->
            page.findViewById<EditText>(R.id.attendees_search).setText(text)
            page.findViewById<View>(R.id.attendees_go).performClick()
        }
        // Waiting for all 8 rows first keeps the initial load from overwriting a search result
        // that arrives later.
        TestSession.idleUntil { list.adapter?.itemCount == 8 }
        // A search nobody matches empties the list, and the page says so.
        search("nobody like this")
        TestSession.idleUntil { list.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.attendees_empty).visibility)
        search("Bob")
        TestSession.idleUntil { list.adapter?.itemCount == 1 }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aRowOfTheOlderPeopleListOpensAtTheFirstTouchAfterAPull() {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val people = AttendeeListFragment.newInstance(AttendeesVm.ListMode.All)
        host.loadRootFragment(android.R.id.content, people)
        // Both the view and the first load must be done before the pull, or the pull's refresh
        // would overlap the first load.
        TestSession.idleUntil { people.view != null && people.vm.dataLoading.value == false }
        val list = people.requireView().findViewById<IRecyclerView>(R.id.i_recycler_view)
        // The pull starts a refresh, which raises dataLoading again; the next line waits for that
        // flag to drop.
        TestSession.pull(list, 600)
        TestSession.idleUntil { people.vm.dataLoading.value == false }
        // One more idle lets the list rebind after the reload, so that row 2's holder is current
        // when it is tapped.
        TestSession.idle()
        TestSession.tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        // A successful tap shows up as the profile activity being the host's next started intent.
        assertEquals(AttendeeProfileActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aOneWordNameShowsItsInitialInTheOlderPeopleList() {
        // The added attendee has an empty last name and image, so the avatar can only take its
        // initial from the one word.
        Backend.store().add("attendees", JsonParser.parseString("""{"id": "att-cher-1", "userId": "user-cher",
            "meetingId": "meeting-summit", "name": "Cher", "firstName": "Cher", "lastName": "", "image": ""}""").asJsonObject)
        try {
            val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
            val people = AttendeeListFragment.newInstance(AttendeesVm.ListMode.All)
            host.loadRootFragment(android.R.id.content, people)
            // The lookup runs again on every call because rows are rebound while the list loads.
            val name = { TestSession.shown(host.window.decorView) { it.id == R.id.tv_leader_name && (it as TextView).text == "Cher" } }
            TestSession.idleUntil { name() != null }
            // The avatar is a sibling of the name view inside the same row parent.
            assertEquals("C", (name()!!.parent as View).findViewById<AvatarView>(R.id.avatar).initials)
        } finally {
            Backend.store().remove("attendees") { it.get("id").asString == "att-cher-1" }
            // Skipping the cache window keeps later tests from getting a cached list that still
            // holds Cher.
            TestSession.pastHttpCache()
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun connectionsTouchedWhileAllStillLoadsListsTheConnections() {
        TestSession.await(api.connect("att-dev-1", true))
        TestSession.pastHttpCache()
        // The expected list is read from the server after the connect, so it reflects whatever
        // state that call left.
        val connections = TestSession.await(api.getConnecting(0)).attendees.map { it.id }
        GlobalHelper.meeting = TestSession.await(MeetingsApi().meeting("meeting-summit"))
        MainActivity.setCurrentMeetingId("meeting-summit")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tile = { TestSession.shown(home.window.decorView) { it.id == R.id.attendees } }
        TestSession.idleUntil { tile() != null }
        // From the list's opening on, the server's answers wait; then they come one by one, newest first: All's last.
        val held = ArrayList<Runnable>()
        // Every io-scheduled task created from here on is stored in held instead of being run.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { held += it } }
        val people = try {
            TestSession.tap(tile()!!)
            (home.topFragment as MAttendeesFragment).also {
                TestSession.tap(TestSession.shown(it.requireView()) { v -> v.id == R.id.connections }!!)
                // Tasks run newest first, with the main looper idled after each one so its result
                // is delivered. A task may queue more work, so the loop runs until held is empty.
                while (held.isNotEmpty()) { held.removeAt(held.size - 1).run(); TestSession.idle() }
            }
        } finally {
            // Resetting in finally gives the following tests the normal io scheduler, even if a
            // tap fails.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        TestSession.idleUntil { people.mFragment.vm.dataLoading.value == false }
        TestSession.idle()
        // The view model and the shown adapter must both hold the connections and not All's
        // answer, which was delivered last.
        assertEquals(connections, people.mFragment.vm.mAttendees.value!!.map { it.id })
        assertEquals(connections.size, (TestSession.shown(people.requireView()) { it is IRecyclerView } as IRecyclerView).iAdapter.itemCount)
    }
}
