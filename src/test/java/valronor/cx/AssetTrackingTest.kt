/*
 * A Robolectric test that builds three tags with TagBeacon.fromJSON, two at loc-harbor and one at
 * loc-other. It shows the tags page for loc-harbor in a bare FragmentActivity and reads the names
 * its ListView adapter gives. It then looks tags up through ATApi, which finds a tag at its own
 * location and fails for a tag that belongs to another location.
 */
package valronor.cx

import android.widget.ListView
import androidx.fragment.app.FragmentActivity
import com.ixrodex.TestSession
import com.valrorio.meridian.tags.TagBeacon
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import valronor.cx.source.remote.api.ATApi

/**
 * Asset tracking on the map SDK stand-in: a location's tag list names each tag (its MAC address when it has no
 * name); one tag is found by its MAC address, and an unknown address says there is no such tag.
 */
@RunWith(RobolectricTestRunner::class)
class AssetTrackingTest {

    /**
     * All tags sit at the same coordinates on one floor map; the name key is left out entirely
     * when name is null, which is how an unnamed tag is made.
     */
    private fun tag(mac: String, name: String?, app: String) = TagBeacon.fromJSON(
        JSONObject().put("mac", mac).put("location_id", app).put("map_id", "map-floor-1").put("x", 40).put("y", 60)
            .apply { if (name != null) put("name", name) })

    @Test
    fun tagsListedAndFoundByAddress() {
        tag("AA:BB:CC:00:00:01", "Wheelchair 1", "loc-harbor")
        tag("AA:BB:CC:00:00:02", null, "loc-harbor")
        tag("AA:BB:CC:00:00:03", "Projector", "loc-other")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MapFactory.toTagsPage("loc-harbor")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView() as ListView
        TestSession.idleUntil { list.adapter != null }
        val names = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // Sorted before comparing, so list order does not matter; the loc-other tag is absent, and
        // the unnamed tag shows its MAC address.
        assertEquals(listOf("AA:BB:CC:00:00:02", "Wheelchair 1"), names.sorted())

        val found = TestSession.await(ATApi.getAssetBeacon("loc-harbor", "AA:BB:CC:00:00:01"))
        assertEquals("Wheelchair 1", found.getString("name"))
        assertEquals("map-floor-1", found.getString("map_id"))
        // Tag 03 exists but at loc-other, so looking it up under loc-harbor throws
        // NoSuchElementException; runCatching turns the throw into a value the test can check.
        val missing = runCatching { TestSession.await(ATApi.getAssetBeacon("loc-harbor", "AA:BB:CC:00:00:03")) }.exceptionOrNull()
        assertTrue(missing is NoSuchElementException)
    }
}
