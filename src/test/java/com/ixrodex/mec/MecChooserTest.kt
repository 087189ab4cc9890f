/*
 * Tests the meeting chooser against the test backend. The chooser activity loads its grouped list
 * and filters it by typed text. A tap starts either the event home or the campus home, which the
 * test then builds from the started intent. tap lays a root out at 1080 by 1920, finds a visible
 * view showing the text and clicks the nearest ancestor that has a click listener. opened waits
 * for the next started activity, takes it and checks its class. The other tests seed a banner and
 * a notification picture, then check the campus home's layout after a swipe, or pull the list to
 * refresh and check the header and its return.
 */
package com.ixrodex.mec

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.MainPage
import com.ixrodex.agenda.AgendasFragment
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.mec.searchList.SearchCatalogueBean
import com.ixrodex.mec.searchList.SearchResultItemBean
import com.ixrodex.pack.CampusActivity
import com.ixrodex.utils.GlobalHelper
import com.v6.ui.home.tab0.FeedFragment
import com.v6.ui.podcast.ui.PodcastActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The meeting/campus chooser (job 4): the user's selected campus and the meetings from the server in their groups,
 * the search by name, and a pick that makes it the selected one and opens its home as the older chooser does: the
 * event home (MainActivity) or the campus home with the campus pages the chooser sets.
 */
@RunWith(RobolectricTestRunner::class)
class MecChooserTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    /**
     * Only meeting rows are counted, not group headers; a meeting without a name reads as the
     * empty string.
     */
    private fun names(list: RecyclerView): List<String> =
        (list.adapter as MultiTypeAdapter).items.filterIsInstance<SearchResultItemBean>().map { it.meeting.name ?: "" }

    /** Taps the shown view that shows text (or its tapped parent). */
    private fun tap(root: View, text: String) {
        // A fixed 1080 by 1920 layout gives every view a size and position before the text search.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        var v: View? = find(root) { it is TextView && it.text.toString() == text }
        // Walks up from the matching text to the first ancestor with a click listener. If none has
        // one, v becomes null and the !! fails.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * Depth-first: a view that is not VISIBLE is skipped together with everything under it.
     */
    private fun find(v: View, test: (View) -> Boolean): View? = when {
        v.visibility != View.VISIBLE -> null
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    /** The screen the last tap opened, checked to be cls. */
    private fun opened(cls: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Peeks without consuming the intent, then takes it, so the next call sees the following
        // start.
        TestSession.idleUntil { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity.also { assertEquals(cls.name, it.component?.className) }
    }

    @Test
    fun listsSearchesAndOpensTheHomeOfThePick() {
        // Clears the selected meeting, so the pick below is what sets it.
        GlobalHelper.meeting = null
        val activity = Robolectric.buildActivity(MecActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mec_selector_list)
        // Three meeting rows mean every group has loaded; the check below then compares the whole
        // list.
        TestSession.idleUntil { names(list).size >= 3 }
        // Adapter order: each group's label comes before its meetings.
        assertEquals(listOf("Campuses", "Harbor Campus", "Upcoming", "Harbor Cloud Forum 2036", "Past", "Harbor Tech Summit 2025"),
            (list.adapter as MultiTypeAdapter).items.map { (it as? SearchCatalogueBean)?.catalogue ?: (it as SearchResultItemBean).meeting.name })

        // the event: its home, with its name and icons, and the agenda from its slide menu
        activity.findViewById<EditText>(R.id.map_search_keywords).setText("summit")
        // Checked right after setText, with no idling, so the filter applies as the text changes.
        assertEquals(listOf("Harbor Tech Summit 2025"), names(list))
        tap(list, "Harbor Tech Summit 2025")
        val event = Robolectric.buildActivity(MainActivity::class.java, opened(MainActivity::class.java)).setup().get()
        // MainPage is added after setup; waiting for its view keeps requireView from throwing.
        TestSession.idleUntil { event.supportFragmentManager.fragments.any { it is MainPage && it.view != null } }
        val page = event.supportFragmentManager.fragments.filterIsInstance<MainPage>().single().requireView()
        assertEquals("Harbor Tech Summit 2025", page.findViewById<TextView>(R.id.meet_title).text.toString())
        assertEquals(listOf("Agenda", "Attendees"), listOf(R.id.agenda_label, R.id.attendees_label).map { page.findViewById<TextView>(it).text.toString() })
        // Opens the slide menu, so its list shows the Agenda entry for tap.
        event.findViewById<View>(R.id.toggle).performClick()
        tap(event.findViewById(R.id.slide_menu_list), "Agenda")
        TestSession.idleUntil { event.topFragment is AgendasFragment }

        // the campus: its home with the search entry and the Podcasts icon the chooser sets
        activity.findViewById<EditText>(R.id.map_search_keywords).setText("")
        // The search was cleared first, so the campus row is listed again.
        tap(list, "Harbor Campus")
        // The pick sets the selected meeting before the home screen is built.
        assertEquals("campus-harbor", GlobalHelper.meeting?.id)
        val campus = Robolectric.buildActivity(CampusActivity::class.java, opened(CampusActivity::class.java)).setup().get()
        TestSession.idleUntil { campus.findViewById<View>(R.id.overview_campus_search) != null }
        // Podcasts starts its own activity; Search news switches to the feed fragment and shows a
        // popup with a search field.
        tap(campus.findViewById(R.id.container), "Podcasts")
        opened(PodcastActivity::class.java)
        tap(campus.findViewById(R.id.container), "Search news")
        TestSession.idleUntil { campus.topFragment is FeedFragment && shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(com.cyrozo.ixrodex.R.id.edit_search))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aServedBannerShowsOnTheCampusHome() {
        // A small inline image the backend keeps as an upload, used for both the banner and the
        // bulletin picture.
        val png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mNgXNmEFTEMLQkALjtLAfPaURkAAAAASUVORK5CYII="
        val banner = JsonObject().apply { addProperty("name", "Welcome"); addProperty("link", ""); addProperty("image", Backend.url() + Backend.store().keepUpload(png)) }
        // Seeded before the chooser opens, so the campus home's first requests already return the
        // banner and the bulletin picture.
        Backend.store().byId("meetings", "campus-harbor").add("banners", JsonArray().apply { add(banner) })
        Backend.store().byId("notifications", "nt-campus").addProperty("image", banner["image"].asString)
        val activity = Robolectric.buildActivity(MecActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mec_selector_list)
        TestSession.idleUntil { names(list).size >= 3 }
        tap(list, "Harbor Campus")
        val campus = Robolectric.buildActivity(CampusActivity::class.java, opened(CampusActivity::class.java)).setup().get()
        val pager = campus.findViewById<View>(R.id.banner_viewpager_image)
        // the banner takes room on the home and its picture loads
        TestSession.idleUntil { pager.height > 0 && TestSession.shown(pager) { it is ImageView && it.drawable != null } != null }
        // the bulletin under it (with a picture): its title on the page after a finger swipe up over the tiles
        val page = campus.findViewById<View>(R.id.overview_constraint)
        val title = { TestSession.shown(page) { it is TextView && it.text.toString() == "Cafe hours" } }
        TestSession.idleUntil { title() != null }
        val tiles = campus.findViewById<View>(R.id.overview_campus_navigation_menu)
        val x = tiles.width / 2f
        // Touches at the tiles' horizontal middle and their vertical centre in window coordinates.
        val y = IntArray(2).also { tiles.getLocationInWindow(it) }[1] + tiles.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down, then ten moves of 60 px upward 20 ms apart, then up 600 px above the start: a 600
        // px swipe over 220 ms.
        tiles.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        (1..10).forEach { tiles.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 20, MotionEvent.ACTION_MOVE, x, y - it * 60, 0)) }
        tiles.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, y - 600, 0))
        TestSession.idle()
        val top = IntArray(2).also { page.getLocationInWindow(it) }[1]
        val at = IntArray(2).also { title()!!.getLocationInWindow(it) }[1]
        // The title must lie between the page's top and bottom in window y.
        assertTrue(title()!!.height > 0 && at >= top && at + title()!!.height <= top + page.height)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPullShowsTheHeaderAndTheListGoesBackUp() {
        val activity = Robolectric.buildActivity(MecActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.mec_selector_list)
        TestSession.idleUntil { names(list).size >= 3 }
        // Reads the list's current window y on each call.
        val top = { IntArray(2).also { list.getLocationInWindow(it) }[1] }
        val at = top()
        // a finger pulls the list down by 600 px
        val screen = activity.window.decorView
        val x = screen.width / 2f
        val y = at + list.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down, ten moves of 60 px downward, then up 600 px below the start: a pull of 600 px over
        // 220 ms.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        (1..10).forEach { screen.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 20, MotionEvent.ACTION_MOVE, x, y + it * 60, 0)) }
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, y + 600, 0))
        TestSession.idle()
        // the header shows above the list while it refreshes, then the list goes back to the top by itself
        assertEquals(at + (80 * activity.resources.displayMetrics.density).toInt(), top())
        // Three seconds of looper time let the refresh finish and the list settle back.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertEquals(at, top())
    }
}
