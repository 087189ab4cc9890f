package com.ixrodex.map

import android.widget.Toast
import com.melvetix.common.base.BasicActivity
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.editor.Placemark
import com.valrorio.meridian.internal.MeridianStore
import com.valrorio.meridian.maps.MapInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import valronor.MapApi
import valronor.ui.find.MeridianDefaultVal

/**
 * The indoor map's entry points on the map SDK stand-in: a room opens the map screen on the room's location, its
 * placemark is found there, and a location without a map (or a placemark it lacks) says so.
 */
@RunWith(RobolectricTestRunner::class)
class IndoorMapTest {

    @Test
    fun roomOpensTheMapOfItsLocationOrSaysThereIsNone() {
        val app = EditorKey.forApp("loc-harbor")
        val floor = EditorKey.forMap("map-floor-1", app)
        MeridianStore.get().putMap(MapInfo(floor, "Floor 1", 800, 600))
        MeridianStore.get().putPlacemark(Placemark(EditorKey.forPlacemark("pm-room-fjord", floor), "Fjord", "conference", "Conference room", 120f, 80f))
        MeridianStore.get().putPlacemark(Placemark(EditorKey.forPlacemark("pm-desk-1a", floor), "Desk 1A", "desk", "Desk", 300f, 220f))
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()

        ValroNor.map().toRoom(activity, "pm-room-fjord", false, "loc-harbor")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("valronor.ui.MeridianActivity", opened.component?.className)
        assertEquals("pm-room-fjord", opened.getStringExtra("roomId"))
        assertEquals("loc-harbor", ValroNor.mAppId)
        assertEquals("map-floor-1", MeridianDefaultVal.getDefaultMapKey())

        val desk = MapApi.placemarkInfo("loc-harbor", "pm-desk-1a").blockingFirst()
        assertEquals("Desk 1A", desk.getString("name"))
        assertEquals("map-floor-1", desk.getString("map"))
        val missing = runCatching { MapApi.placemarkInfo("loc-harbor", "pm-lobby").blockingFirst() }.exceptionOrNull()
        assertTrue(missing is NoSuchElementException)

        ValroNor.map().toMap(activity, false, "Maps", "loc-without-map")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("This app without Map Support", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().duration)
    }
}
