package com.ixrodex.travel

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.ixrodex.travel.itinerary.Date
import com.ixrodex.travel.itinerary.ItinenaryFragment
import com.ixrodex.travel.itinerary.Itinerary
import com.ixrodex.travel.itinerary.ItineraryRows
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * Travel and logistics of the seeded meeting: the venue, hotels of the day, and the user's
 * itinerary grouped by day, each kind on its own card; the menu's link opens the travel page.
 */
@RunWith(RobolectricTestRunner::class)
class TravelTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    @Test
    fun travelDataAndItinerary() {
        val both = TestSession.await(TravelApi().getBoth())
        val day = both.travelData.first()
        assertEquals("Harbor Convention Center", day.venueName)
        assertEquals("Harbor Hotel", day.hotels.first().name)
        assertEquals(4, both.itinerary.size)

        val items = ItinenaryFragment.newInstance(both.itinerary).datas
        // the dated entries under their day, the Wi-Fi entry last without one
        assertEquals(Date("2025-06-09"), items.first())
        assertTrue((items.last() as Itinerary).isWifi())

        val card = FrameLayout(RuntimeEnvironment.getApplication())
        card.addView(ItineraryRows.create(card.context))
        val flight = both.itinerary.first { it.isFlight() }
        ItineraryRows.bind(card, ItineraryRows.flight(Itinerary(
            arrivalAirline = flight.arrivalAirline, arrivalFlightNo = flight.arrivalFlightNo)) { it ?: "" })
        val rows = card.getChildAt(0) as LinearLayout
        assertEquals(2, rows.childCount)
        assertEquals("HA 101", ((rows.getChildAt(1) as LinearLayout).getChildAt(1) as TextView).text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theMenuLinkOpensTheTravelPageWithItsData() {
        // the venue's map, a tall picture the server serves
        val map = Backend.url() + Backend.store().keepUpload("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAYCAIAAABIuytHAAAAFElEQVR42mNgYPiPA41KjEqQLQEAbym/QeEbY0MAAAAASUVORK5CYII=")
        Backend.store().all("travels").forEach { day -> day.getAsJsonArray("maps").forEach { it.asJsonObject.addProperty("mapImage", map) } }
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        activity.loadRootFragment(android.R.id.content, BasicFragment())
        TestSession.idle()
        SimpleRouter["p_travel_logistics"].start(activity)
        TestSession.idleUntil { activity.topFragment is TravelTopFragment }
        val page = activity.topFragment as TravelTopFragment
        assertEquals("Harbor Convention Center", page.travelDataList.single().venueName)
        assertEquals(4, page.itinerarys.size)
        // a touch on the venue opens its map page, whose phone shows on the screen under the map
        TestSession.idleUntil { TestSession.shown(activity.window.decorView) { it.id == R.id.p0_title } != null }
        TestSession.tap(TestSession.shown(activity.window.decorView) { it.id == R.id.p0_title }!!)
        TestSession.idleUntil { (activity.topFragment as? TravelMapPage)?.view?.findViewById<ImageView>(R.id.img_map)?.drawable != null }
        TestSession.idle()
        val phone = (activity.topFragment as TravelMapPage).requireView().findViewById<TextView>(R.id.phone)
        assertTrue(IntArray(2).also { phone.getLocationInWindow(it) }[1] + phone.height <= activity.window.decorView.height)
    }

    @Test
    fun theVenuesMapPageStaysWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(BasicActivity::class.java).setup()
        screen.get().loadRootFragment(android.R.id.content, BasicFragment())
        TestSession.idle()
        SimpleRouter["p_travel_logistics"].start(screen.get())
        TestSession.idleUntil { TestSession.shown(screen.get().window.decorView) { it.id == R.id.p0_title } != null }
        TestSession.tap(TestSession.shown(screen.get().window.decorView) { it.id == R.id.p0_title }!!)
        TestSession.idleUntil { (screen.get().topFragment as? TravelMapPage)?.view != null }
        // a turn of the device makes the map page again through its no-argument constructor
        screen.recreate()
        TestSession.idle()
        val page = (screen.get().topFragment as TravelMapPage).requireView()
        assertEquals("Harbor Convention Center", page.findViewById<TextView>(R.id.name).text.toString())
        screen.pause().stop().destroy()
    }

    @Test
    fun theItineraryKeepsItsListWhenTheScreenIsRecreated() {
        val itinerary = TestSession.await(TravelApi().getBoth()).itinerary
        val screen = Robolectric.buildActivity(BasicActivity::class.java).setup()
        screen.get().loadRootFragment(android.R.id.content, ItinenaryFragment.newInstance(itinerary))
        TestSession.idle()
        // a turn of the device makes the page again through its no-argument constructor
        screen.recreate()
        TestSession.idle()
        val list = (screen.get().topFragment as ItinenaryFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(ItinenaryFragment.newInstance(itinerary).datas.size, list.adapter!!.itemCount)
    }

    @Test
    fun theTravelPageKeepsTheDaysListsWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(BasicActivity::class.java).setup()
        screen.get().loadRootFragment(android.R.id.content, BasicFragment())
        TestSession.idle()
        SimpleRouter["p_travel_logistics"].start(screen.get())
        TestSession.idleUntil { TestSession.shown(screen.get().window.decorView) { it.id == R.id.p0_title } != null }
        // a turn of the device makes the page, its day and the day's lists again through their no-argument constructors
        screen.recreate()
        TestSession.idle()
        val page = screen.get().window.decorView
        assertEquals("Harbor Convention Center", (TestSession.shown(page) { it.id == R.id.p0_title } as? TextView)?.text.toString())
        TestSession.tap(TestSession.shown(page) { it.id == R.id.tab_hotel }!!)
        assertEquals("Harbor Hotel", (TestSession.shown(page) { it.id == R.id.p1_name } as? TextView)?.text.toString())
        // leaving the page puts the shared tab back to the maps for the other cases
        screen.pause().stop().destroy()
    }
}
