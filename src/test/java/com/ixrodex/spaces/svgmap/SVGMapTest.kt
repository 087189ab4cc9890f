/*
 * Checks that a booked room's directions open the SVG floor map. The test books a room through the
 * rooms API, opens the bookings list, taps the item's go control, and builds the SVGMapActivity
 * that the tap started. Because no map engine exists under Robolectric, MapEngineStandIn is
 * installed before each test and removed after it, and the assertions read the tile overlay and
 * the polygons it recorded. The backend is started once for the class, and sign-in happens before
 * every test.
 */
package com.ixrodex.spaces.svgmap

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.TileProvider
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.booked.list.BookedFragment
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.melvetix.svgmap.SVGMapOptions
import com.melvetix.svgmap.fragment.SVGMapFragment
import com.melvetix.widget.title.TitleBar
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Job 36, the floor map: the directions of a booked room that the indoor map does not know (Bay, Building B)
 * open its floor's plan (the server's SVG, drawn as map tiles) with the room marked on it.
 */
@RunWith(RobolectricTestRunner::class)
class SVGMapTest {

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
        // The engine has to be in place before any map fragment asks for its map, so it is
        // installed in @Before together with the sign-in.
        MapEngineStandIn.install()
    }

    @After
    fun uninstall() = MapEngineStandIn.uninstall()

    @Test
    fun aBookedRoomsDirectionsShowItsFloorPlanWithTheRoomMarked() {
        // The booking starts two minutes from now and lasts 30 minutes; after and before take
        // epoch milliseconds.
        val start = Instant.now().plus(2, ChronoUnit.MINUTES)
        val booking = ResourceBookDecorator().apply {
            resourceId = "room-bay"
            summary = "Ann's Sync"
            after = start.toEpochMilli()
            before = start.plus(30, ChronoUnit.MINUTES).toEpochMilli()
        }
        assertFalse(TestSession.await(SpacesBus.rooms().insertRoomEvent(booking, false)).isError)
        TestSession.pastHttpCache()

        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_BOOKINGS, null)
        val bookings = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        // The first page's view must exist before its list can be looked up, so the chain of safe
        // calls is polled until every step resolves.
        TestSession.idleUntil { (bookings.topFragment as? BookedFragment)?.pages?.firstOrNull()?.view != null }
        val list = (bookings.topFragment as BookedFragment).pages[0].requireView()
            .findViewById<RecyclerView>(R.id.spaces_booked_default_tmpl_container)
        // Exactly one row is expected: the booking just made.
        TestSession.idleUntil { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.spaces_booked_default_tmpl_item_go).performClick()

        // Under Robolectric the started activity is not launched, so its intent is taken from the
        // shadow and the map activity is built from that intent by hand.
        val next = shadowOf(bookings).nextStartedActivity
        assertEquals(SVGMapActivity::class.java.name, next.component!!.className)
        val map = Robolectric.buildActivity(SVGMapActivity::class.java, next).setup().get()
        // A recorded polygon shows that the map became ready and the room was drawn, so the title
        // and options are read only after that.
        TestSession.idleUntil { MapEngineStandIn.polygons.isNotEmpty() }
        assertEquals("Bay", map.findViewById<TitleBar>(R.id.spaces_svg_map_activity_title).getMMainTitle())

        // The plan is the server's 1600 x 1000 SVG: its tiles cover it, and none lie outside it.
        val fragment = map.supportFragmentManager.fragments.filterIsInstance<SVGMapFragment>().single()
        assertEquals(1600f to 1000f, fragment.getOptions().width to fragment.getOptions().height)
        val tiles = MapEngineStandIn.tiles.single().tileProvider!!
        // getTile takes x, y and zoom. assertSame checks identity with the library's NO_TILE
        // marker, which the provider must return for the tile in row 3 at zoom 2 but not for tile
        // (0, 0).
        assertNotSame(TileProvider.NO_TILE, tiles.getTile(0, 0, 2))
        assertSame(TileProvider.NO_TILE, tiles.getTile(0, 3, 2))

        // Bay's outline, in the plan's units, is the one area marked.
        val expected = SVGMapOptions(1600f, 1000f).svg2wc(
            SVGMapOptions.PointD(120.0, 160.0), SVGMapOptions.PointD(360.0, 160.0),
            SVGMapOptions.PointD(360.0, 360.0), SVGMapOptions.PointD(120.0, 360.0)
        )
        // The expected points come from svg2wc for a plan of the same 1600 by 1000 size, applied
        // to the outline's four corners, so the check follows whatever mapping svg2wc defines.
        assertEquals(expected, MapEngineStandIn.polygons.single().points)
        // The fill is compared with the available color resource, resolved through the activity
        // with getColor.
        assertEquals(map.getColor(R.color.spaces_available), MapEngineStandIn.polygons.single().fillColor)
    }
}
