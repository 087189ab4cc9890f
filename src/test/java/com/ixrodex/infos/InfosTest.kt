/*
 * Checks the campus info screens against the test backend, with a sign-in before each test. Router
 * pages open through the router activity with a "pageName" argument, and the test waits until the
 * fragment holds its loaded entity. The other tests tap a campus home icon and wait for the named
 * fragment to come on top. Some tests first edit the backend store, adding uploaded pictures, a
 * home icon's action or a detail list, then read the screen by searching for texts and comparing
 * on-screen positions. Where layout matters, they run at a fixed phone screen size.
 */
package com.ixrodex.infos

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.CampusHome
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.infos.campus.InfosFragment
import com.ixrodex.infos.campus.dining.DiningDetailFragment
import com.ixrodex.infos.campus.dining.DiningFragment
import com.ixrodex.infos.campus.perks.PerksDetailFragment
import com.ixrodex.infos.campus.parking.ParkingFragment
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.templates.infos.TemplatesInfosFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 42: campus info pages from their router link: the perks page and the campus information
 * page with their items; from the campus home's icons: dining (restaurants, a restaurant's menu)
 * and parking (the lots with their free spaces).
 */
@RunWith(RobolectricTestRunner::class)
class InfosTest {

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
     * Every page here opens through the perks link; only the "pageName" argument differs. The
     * activity is returned with the fragment, so callers can read both the model and the views.
     */
    private fun open(pageName: String): Pair<RouterActivity, InfosFragment> {
        val args = Bundle().apply { putString("pageName", pageName) }
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_PERKS, args)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        // The fragment is on top before its data arrives; waiting for a non-null entity keeps the
        // assertions from reading null.
        TestSession.idleUntil { (activity.topFragment as? InfosFragment)?.entity != null }
        return activity to activity.topFragment as InfosFragment
    }

    @Test
    fun pagesShowTheirItemsAndAnItemOpensItsDetail() {
        val (_, perks) = open("perks")
        assertEquals("Ticket perks", perks.entity!!.title)
        assertEquals(listOf("Gym discount"), perks.entity!!.list!!.map { it.title })

        val (_, info) = open("campusInfo")
        assertEquals(listOf("Visitor desk", "Shuttle"), info.entity!!.list!!.map { it.title })
        // Checks the adapter as well as the model, so both items reached the list view too.
        assertEquals(2, info.requireView().findViewById<RecyclerView>(R.id.info_campus_list).adapter!!.itemCount)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPageWithServedHeaderPicturesKeepsItsItemsOnTheScreen() {
        // A small inline image that the backend keeps as an upload, so the header pictures load
        // from a served URL.
        val png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mNgXNmEFTEMLQkALjtLAfPaURkAAAAASUVORK5CYII="
        // The stored fitness page is edited before the page opens, so its first load already
        // carries the icon and background URLs.
        val data = Backend.store().find("campusPages", "pageName", "fitness").getAsJsonObject("data")
        data.addProperty("icon", Backend.url() + Backend.store().keepUpload(png))
        data.addProperty("bg", Backend.url() + Backend.store().keepUpload(png))
        val (activity, fitness) = open("fitness")
        val icon = fitness.requireView().findViewById<ImageView>(R.id.templates_default_header_icon)
        // Waits for the icon's picture, then idles once more so the layout that follows its
        // arrival settles before anything is measured.
        TestSession.idleUntil { icon.drawable != null }
        TestSession.idle()
        // the item's row shows below the header, within the screen
        val gym = TestSession.shown(fitness.requireView()) { it is TextView && it.text.toString() == "Gym" }
        // The location stays at zero if the row is not found; the null check in the assertion then
        // fails first.
        val at = IntArray(2).also { gym?.getLocationInWindow(it) }
        // The row's bottom, its window y plus its height, must not pass the decor view's height.
        assertTrue(gym != null && gym.height > 0 && at[1] + gym.height <= activity.window.decorView.height)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aTemplatePageRowWithADetailOpensItsDetailPage() {
        // the campus home's "Campus Info" icon links the template page of campusInfo
        Backend.store().byId("meetings", "campus-harbor").getAsJsonArray("homeIcons").map { it.asJsonObject }
            .first { it["label"].asString == "Campus Info" }.addProperty("action", "p_campus_template?pageName=campusInfo")
        // Gives the first campusInfo item, Visitor desk, a one-row detail list whose row has an
        // action, so its detail page shows a title and a button.
        Backend.store().find("campusPages", "pageName", "campusInfo").getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject
            .getAsJsonObject("detail").add("list", com.google.gson.JsonParser.parseString("""[{"title": "Day pass", "desc": "<p>Ask at the desk.</p>", "action": {"name": "Apply", "page": "https://example.com/pass"}}]"""))
        // The home may have a cached meeting reply from before the edit; skipping the cache makes
        // it read the changed icon action.
        TestSession.pastHttpCache()
        val home = CampusHome.tap("Campus Info")
        // Re-read on each call, because the top fragment changes from the template page to the
        // detail page.
        fun page() = (home.topFragment as? androidx.fragment.app.Fragment)?.view
        // Waits for both the template fragment and its visible row, since the fragment comes on
        // top before its rows are shown.
        TestSession.idleUntil { home.topFragment is TemplatesInfosFragment && page()?.let { v -> TestSession.shown(v) { it is TextView && it.text.toString() == "Visitor desk" } } != null }
        TestSession.tap(TestSession.shown(page()!!) { it is TextView && it.text.toString() == "Visitor desk" }!!)
        TestSession.idleUntil { home.topFragment is PerksDetailFragment }
        val texts = CampusHome.texts(page()!!)
        // The failure message prints every text on the page.
        assertTrue(texts.toString(), texts.containsAll(listOf("Visitor desk", "Show your badge at the desk.")))
        // Returns the view's y on screen together with its height. The check below requires the
        // title's bottom to be at or above the button's top.
        fun y(id: Int) = page()!!.findViewById<View>(id).let { IntArray(2).also { a -> it.getLocationOnScreen(a) }[1] to it.height }
        // a detail row reads its title above its button
        assertTrue(y(R.id.info_perks_detail_item_title).let { it.first + it.second } <= y(R.id.info_perks_detail_item_register).first)
    }

    @Test
    fun diningListsTheRestaurantsAndOneOpensItsMenu() {
        val home = CampusHome.tap("Dining")
        fun rows() = (home.topFragment as? DiningFragment)?.view?.findViewById<RecyclerView>(R.id.info_dining_list)
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        // rows() reads the RecyclerView's children, so only rows that are laid out are counted.
        TestSession.idleUntil { rows().size == 2 }
        // The first text in each row is the restaurant's name.
        assertEquals(listOf("Harbor Cafe", "Fjord Kitchen"), rows().map { CampusHome.texts(it).first() })

        // Opens the second restaurant's menu, Fjord Kitchen's.
        rows()[1].findViewById<View>(R.id.info_restaurant_menu).performClick()
        fun menu() = (home.topFragment as? DiningDetailFragment)?.view?.findViewById<View>(R.id.info_restaurant_menu)?.let { CampusHome.texts(it) }.orEmpty()
        // Waits for one dish, then checks the meal label, another dish, a price and a diet tag.
        TestSession.idleUntil { "Salmon with dill potatoes" in menu() }
        assertTrue(menu().containsAll(listOf("Lunch", "Mushroom risotto", "\$10.90", "Vegetarian")))
    }

    @Test
    fun parkingListsTheLotsWithTheirFreeSpaces() {
        val home = CampusHome.tap("Parking")
        fun lots() = (home.topFragment as? ParkingFragment)?.view?.findViewById<View>(R.id.info_campus_list)?.let { CampusHome.texts(it) }.orEmpty()
        TestSession.idleUntil { lots().isNotEmpty() }
        // Each lot reads its free spaces over its total spaces.
        assertEquals(listOf("North garage: 40 / 220 free", "South lot: 60 / 90 free"), lots())
    }
}
