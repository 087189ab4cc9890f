/*
 * Drives the universal search page opened from the campus home's Search icon. Keywords are typed
 * into the edit field and searched with the editor's search action, as the keyboard's search key
 * would do it. Results are read from the page's view model: mVM.result is a map keyed by
 * UniversalSearchType whose values differ in type per key, hence the unchecked casts. Some tests
 * first add records to the backend store, then use touch to search and tap the shown row with a
 * given title, and check which page or activity the tap opened. The screen size is fixed in those
 * tests.
 */
package com.ixrodex.universal

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CampusHome
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.google.gson.JsonObject
import com.ixrodex.infos.campus.parking.ParkingFragment
import com.ixrodex.news.ui.detail.NewsDetailFragment
import com.ixrodex.notifications.ui.list.NotificationsHomeFragment
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.universal.binder.USNewsVH
import com.ixrodex.universal.binder.USPeopleVH
import com.ixrodex.universal.source.entities.UniversalSearchEntity
import com.ixrodex.universal.source.remote.UniversalSearchType
import com.ixrodex.utils.GlobalHelper
import com.v6.ui.attendee.detail.AttendeeProfileActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import valronor.mapImpl
import valronor.ui.MeridianActivity

/**
 * Job 43: the universal search page from the seeded campus' home icon: a keyword typed and
 * searched finds only what it names (people of the campus, rooms of its floors), one that names
 * nothing says so, and a blank one searches nothing; a person's result opens the attendee's page and its Find the map at the person's placemark, a news result its news page (a tracked click).
 */
@RunWith(RobolectricTestRunner::class)
class UniversalSearchTest {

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

    @Suppress("UNCHECKED_CAST")
    @Test
    fun aKeywordFindsWhatItNamesAndAnEmptySearchFindsNothing() {
        val activity = CampusHome.tap("Search")
        TestSession.idleUntil { activity.topFragment is UniversalSearchFragment }
        val page = activity.topFragment as UniversalSearchFragment
        val edit = page.requireView().findViewById<EditText>(R.id.universal_search_edit)
        val empty = page.requireView().findViewById<View>(R.id.universal_search_result_empty)
        // Sets the text and then fires onEditorAction with IME_ACTION_SEARCH. The result is read
        // only after searching turns false, and the !! asserts that a result was set.
        fun search(keyword: String): HashMap<UniversalSearchType, Any> {
            edit.setText(keyword)
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            TestSession.idleUntil { page.mVM.searching.value == false }
            return page.mVM.result.value!!
        }

        var result = search("fjord")
        // Room results are a Pair whose second part is the room list. Only the names are compared,
        // and the people entity's total must be 0.
        assertEquals(listOf("Fjord"), (result[UniversalSearchType.ROOMS] as Pair<Int, List<ResourceEntity>>).second.map { it.name })
        assertEquals(0, (result[UniversalSearchType.PEOPLE] as UniversalSearchEntity).total)
        // The empty-state view stays hidden whenever something was found.
        assertEquals(View.GONE, empty.visibility)

        result = search("cara")
        assertEquals(listOf("Cara Diaz"), (result[UniversalSearchType.PEOPLE] as UniversalSearchEntity).list.map { it.title })
        val list = page.requireView().findViewById<RecyclerView>(R.id.universal_search_result)
        // The RecyclerView is measured and laid out by hand at 1080 by 1920 so that its rows exist
        // as children. The tap then clicks the one row whose view holder is of the given class,
        // and single fails if no row or several rows match.
        fun tap(row: Class<*>) {
            list.measure(1080, 1920)
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.single { row.isInstance(it) }.itemView.performClick()
        }
        // the person's row opens the attendee's page
        tap(USPeopleVH::class.java)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AttendeeProfileActivity::class.java.name, opened.component?.className)
        // The started intent carries the attendee's id under ATTENDEE_ID.
        assertEquals("att-cara-2", opened.getStringExtra("ATTENDEE_ID"))
        // with the campus' map location set (as the campus chooser does), the person's Find opens the map at the person's placemark
        mapImpl.initAppKey_meridian(activity, GlobalHelper.meeting!!.wayfindingId!!)
        list.findViewById<View>(R.id.universal_search_people_find).performClick()
        // The Find view is looked up in the whole list, and the started intent must name
        // MeridianActivity and carry the placemark as the roomId extra.
        assertEquals(listOf(MeridianActivity::class.java.name, "floor-floor-2_pm-desk-2a"), shadowOf(activity).nextStartedActivity.let { listOf(it.component?.className, it.getStringExtra("roomId")) })

        // A keyword that matches nothing makes the empty-state view visible.
        search("zzzz-no-such-thing")
        assertEquals(View.VISIBLE, empty.visibility)

        // A blank keyword searches nothing and says nothing.
        assertTrue(search("   ").isEmpty())
        // After a blank keyword the result map is empty and the empty-state view hides again,
        // unlike a search that simply found nothing.
        assertEquals(View.GONE, empty.visibility)

        // a news result opens its news page
        search("rooftop")
        tap(USNewsVH::class.java)
        // The news page opens asynchronously, and its title text confirms that the right item was
        // loaded.
        TestSession.idleUntil { (activity.topFragment as? NewsDetailFragment)?.view?.findViewById<TextView>(R.id.news_detail_title)?.text?.toString() == "Rooftop garden reopens" }
        // Scans every stored metrics upload and each event in it for the first click_search_news
        // event, returning null until one arrives. The event is stored some time after the click,
        // hence the wait below.
        val sent = { Backend.store().all("metrics").flatMap { it["events"].asJsonArray }.map { it.asJsonObject }.firstOrNull { it["eventName"].asString == "click_search_news" } }
        TestSession.idleUntil { sent() != null }
        // The type, title and result_type fields of that event are each read as strings and
        // compared.
        assertEquals(listOf("cx_event", "Rooftop garden reopens", "NEWS"), listOf("type", "title", "result_type").map { sent()!![it].asString })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aTouchedNotificationOpensItsLinkedPageOrTheNotificationsPage() {
        // Adds a notification whose linkType names the parking page and whose linkTo names a lot.
        // All values are strings set with addProperty.
        Backend.store().add("notifications", JsonObject().apply {
            mapOf("id" to "nt-garage", "meetingId" to "campus-harbor", "name" to "Quay garage repaving", "message" to "Use the north lot.",
                "linkType" to "p_parking", "linkTo" to "lot-north", "sentDateTime" to "2025-06-09 07:00:00").forEach { (k, v) -> addProperty(k, v) }
        })
        val activity = CampusHome.tap("Search")
        TestSession.idleUntil { activity.topFragment is UniversalSearchFragment }
        val page = activity.topFragment as UniversalSearchFragment
        // a notification with a page's link type opens that page, one without a link the notifications page
        touch(page, "garage", R.id.universal_search_notifications_title, "Quay garage repaving")
        TestSession.idleUntil { activity.topFragment is ParkingFragment }
        // Back must return to the same search page instance, which is checked by identity, before
        // the second search runs.
        activity.onBackPressed()
        TestSession.idleUntil { activity.topFragment === page }
        touch(page, "cafe", R.id.universal_search_notifications_title, "Cafe hours")
        TestSession.idleUntil { activity.topFragment is NotificationsHomeFragment }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aTouchedAmenityWithAWebLinkOpensThatLink() {
        // An amenity whose action is a web address and whose placemarkId is empty; the tap is
        // expected to open a page whose url argument is that address.
        Backend.store().add("amenities", JsonObject().apply {
            mapOf("meetingId" to "campus-harbor", "title" to "Harbor Library", "subtitle" to "Building A, floor 3", "image" to "",
                "action" to "https://library.example.com/hours", "placemarkId" to "", "floorId" to "floor-floor-1").forEach { (k, v) -> addProperty(k, v) }
        })
        val activity = CampusHome.tap("Search")
        TestSession.idleUntil { activity.topFragment is UniversalSearchFragment }
        val page = activity.topFragment as UniversalSearchFragment
        touch(page, "library", R.id.universal_search_amenities_title, "Harbor Library")
        // Any new top fragment ends the wait, and its url argument is then compared.
        TestSession.idleUntil { activity.topFragment !== page }
        assertEquals("https://library.example.com/hours", (activity.topFragment as? androidx.fragment.app.Fragment)?.arguments?.getString("url"))
    }

    /** Searches the keyword on the page and touches the shown result row whose title view reads title. */
    private fun touch(page: UniversalSearchFragment, keyword: String, titleId: Int, title: String) {
        val edit = page.requireView().findViewById<EditText>(R.id.universal_search_edit)
        edit.setText(keyword)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The row is looked up again on every poll, because rows appear only after the search
        // ends. shown is given the page's root and a predicate on the title id and text.
        val row = { TestSession.shown(page.requireView()) { it.id == titleId && (it as TextView).text.toString() == title } }
        // Both conditions must hold: the search has finished and the titled row has been found.
        TestSession.idleUntil { page.mVM.searching.value == false && row() != null }
        TestSession.tap(row()!!)
    }
}
