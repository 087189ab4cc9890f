/*
 * Tests the indoor map's entry points against an in-memory map store. seed stores one floor with
 * two placemarks under a location key. Each test then calls the map entry object and checks the
 * intent it started, the values it sets (the app id and the default map key), the placemark
 * lookup, or the map screen and its search. The map screen is built from the intent the entry
 * started and is checked through its map view's selected marker and floor name. No backend is
 * started here. The friend-marker test builds a marker directly and checks its text.
 */
package com.ixrodex.map

import android.Manifest
import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.map.marker.LocationSharingMarker
import com.melvetix.common.base.BasicActivity
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.editor.Placemark
import com.valrorio.meridian.internal.MeridianStore
import com.valrorio.meridian.locationsharing.Friend
import com.valrorio.meridian.locationsharing.Location
import com.valrorio.meridian.maps.MapFragment
import com.valrorio.meridian.maps.MapInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valronor.MapApi
import valronor.mapImpl
import valronor.ui.MarkSearchActivity
import valronor.ui.MeridianActivity
import valronor.ui.find.MeridianDefaultVal
import java.util.Date

/**
 * The indoor map's entry points on the map SDK stand-in: a room opens the map screen on the room's location, its
 * placemark is found there, and a location without a map (or a placemark it lacks) says so.
 */
@RunWith(RobolectricTestRunner::class)
class IndoorMapTest {

    /**
     * Builds the floor's key from the location's key and each placemark's key from the floor's,
     * then stores the 800 by 600 floor and two placemarks at points within it.
     */
    private fun seed(location: String) {
        val app = EditorKey.forApp(location)
        val floor = EditorKey.forMap("map-floor-1", app)
        MeridianStore.get().putMap(MapInfo(floor, "Floor 1", 800, 600))
        MeridianStore.get().putPlacemark(Placemark(EditorKey.forPlacemark("pm-room-fjord", floor), "Fjord", "conference", "Conference room", 120f, 80f))
        MeridianStore.get().putPlacemark(Placemark(EditorKey.forPlacemark("pm-desk-1a", floor), "Desk 1A", "desk", "Desk", 300f, 220f))
    }

    @Test
    fun roomOpensTheMapOfItsLocationOrSaysThereIsNone() {
        seed("loc-harbor")
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()

        // Opens the room at the given location; the started intent carries the room id as an
        // extra.
        ValroNor.map().toRoom(activity, "pm-room-fjord", false, "loc-harbor")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("valronor.ui.MeridianActivity", opened.component?.className)
        assertEquals("pm-room-fjord", opened.getStringExtra("roomId"))
        // Opening also sets the current app id and the default floor key, both checked here.
        assertEquals("loc-harbor", ValroNor.mAppId)
        assertEquals("map-floor-1", MeridianDefaultVal.getDefaultMapKey())

        // Blocks for the lookup's first emission; the reply names the placemark's floor.
        val desk = MapApi.placemarkInfo("loc-harbor", "pm-desk-1a").blockingFirst()
        assertEquals("Desk 1A", desk.getString("name"))
        assertEquals("map-floor-1", desk.getString("map"))
        // No placemark with this id was seeded, so the stream ends empty and blockingFirst throws
        // NoSuchElementException.
        val missing = runCatching { MapApi.placemarkInfo("loc-harbor", "pm-lobby").blockingFirst() }.exceptionOrNull()
        assertTrue(missing is NoSuchElementException)

        // A location with no stored map starts nothing and shows a short toast instead.
        ValroNor.map().toMap(activity, false, "Maps", "loc-without-map")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("This app without Map Support", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
    }

    /**
     * With the meeting's location set up (as the meeting screen does), the map opened at a room shows its floor
     * with the room selected; its search lists only the placemarks a term names (nothing for a term that names none,
     * no floor), and the one picked is shown on its map.
     */
    @Test
    fun mapShowsTheRoomAndItsSearchFindsPlacemarks() {
        seed("loc-bay")
        val start = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        // Grants location access before the map screen is created.
        shadowOf(start.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Sets the location key as the meeting screen does, so the toRoom below, called without a
        // location, opens loc-bay.
        mapImpl.initAppKey_meridian(start, "loc-bay")
        ValroNor.map().toRoom(start, "pm-room-fjord", false)
        val map = Robolectric.buildActivity(MeridianActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // Looks the fragment up in the container on each call, since the map view is read
        // repeatedly while it loads.
        fun mapView() = (map.supportFragmentManager.findFragmentById(qiu.niorgai.R.id.container) as MapFragment).mapView
        // Markers are matched by name: pm-room-fjord was seeded as "Fjord".
        TestSession.idleUntil { mapView().selectedMarker?.name == "Fjord" }
        assertEquals("Floor 1", mapView().mapInfo.name)

        // The last child of the right-hand container opens the search, started for a result.
        map.findViewById<LinearLayout>(com.melvetix.R.id.right_container).let { it.getChildAt(it.childCount - 1) }.performClick()
        val picker = shadowOf(map).nextStartedActivityForResult
        val search = Robolectric.buildActivity(MarkSearchActivity::class.java, picker.intent).setup().get()
        val list = search.findViewById<RecyclerView>(R.id.recylerView)
        // Types the term, idles so the filter runs, then lays the list out at 480 by 800 so its
        // rows exist as children to read.
        fun find(term: String): List<String> {
            search.findViewById<EditText>(R.id.edit_search).setText(term)
            TestSession.idle()
            list.measure(0, 0)
            list.layout(0, 0, 480, 800)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }
        }
        // No seeded placemark mentions a lobby. "desk" matches only Desk 1A, since Fjord's name,
        // type and description do not contain it.
        assertEquals(emptyList<String>(), find("lobby"))
        assertEquals(listOf("Desk 1A"), find("desk"))

        // Picking the row finishes the search with a result intent, which is handed back to the
        // map screen as the reply to its request.
        list.getChildAt(0).performClick()
        TestSession.idleUntil { search.isFinishing }
        val picked = shadowOf(search).resultIntent
        shadowOf(map).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        TestSession.idleUntil { mapView().selectedMarker?.name == "Desk 1A" }
    }

    /** Each place's map (opened as a meeting's home opens it, at its wayfinding location) shows that place's floors. */
    @Test
    fun secondPlacesMapShowsItsOwnFloors() {
        seed("loc-bay")
        val start = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        shadowOf(start.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Opens the map for a location, builds the screen from the started intent and returns the
        // floor's name once its map info has loaded.
        fun open(location: String): String? {
            ValroNor.map().toMap(start, false, "Maps", location)
            val map = Robolectric.buildActivity(MeridianActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
            val mapView = (map.supportFragmentManager.findFragmentById(qiu.niorgai.R.id.container) as MapFragment).mapView
            TestSession.idleUntil { mapView.mapInfo != null }
            return mapView.mapInfo.name
        }
        // Each location shows its own floor name; loc-bay's is the seeded "Floor 1".
        assertEquals("Building A, Floor 1", open("loc-harbor-campus"))
        assertEquals("Floor 1", open("loc-bay"))
    }

    /** The map's friend marker (MeridianMapFragment's) says how long ago the friend's location was last heard, in its largest units. */
    @Test
    fun friendMarkerSaysWhenTheFriendWasLastHeard() {
        // ((2 × 24 + 3) × 60 + 5) × 60 + 20 = 183 920 s, that is 2 d 3 h 5 min 20 s ago. The
        // expected text leaves out the seconds.
        val heard = Date(System.currentTimeMillis() - (((2 * 24 + 3) * 60 + 5) * 60 + 20) * 1000L)
        val floor = EditorKey.forMap("map-floor-1", EditorKey.forApp("loc-harbor"))
        val friend = Friend("friend-bob", "Bob Ng", null, true, Location(floor, 120f, 80f, heard))
        assertEquals("Last heard: 2 d 3 h 5 min ago", LocationSharingMarker(RuntimeEnvironment.getApplication(), friend).details)
    }
}
