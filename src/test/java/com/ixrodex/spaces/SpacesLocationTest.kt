/*
 * Exercises the preferred-location settings page against a test backend that is started once for
 * the class, with a user signed in before each test. SpacesBus's selected building and floor ids
 * are set before each activity is opened. Blank ids give an empty building field, and saving then
 * shows the empty-building alert. Preset ids make the page show that building, and saving writes
 * the floor id to the device's KV store. A spaces home opened afterwards must find, with no place
 * picked, only the room on that saved floor.
 */
package com.ixrodex.spaces

import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.find.home.rooms.PreroomsFragment
import com.ixrodex.spaces.settings.location.SpacesLocationFragment
import com.ixrodex.widget.CButton
import com.melvetix.filebase.kv.KV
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
import org.robolectric.shadows.ShadowDialog

/**
 * Job 39: the preferred office from its router link: nothing chosen among two buildings, then a
 * chosen building and floor saved on the device and the server, and the spaces home finding rooms
 * on that floor.
 */
@RunWith(RobolectricTestRunner::class)
class SpacesLocationTest {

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
     * Builds a new activity straight from the router's intent, so no started-intent lookup is
     * needed. Each call gives a separate activity.
     */
    private fun open(router: SimpleRouter): RouterActivity {
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), router, null)
        return Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePreferredBuildingAndFloorAreSavedAndTheSpacesPageOpensOnThem() {
        // Clears any choice left behind by an earlier test, so the page starts with nothing
        // chosen.
        SpacesBus.mSelectedBuildId = ""
        SpacesBus.mSelectedFloorId = ""
        var activity = open(SimpleRouter.P_SCHEDULING_OFFICE)
        TestSession.idleUntil { activity.topFragment is SpacesLocationFragment }
        var page = activity.topFragment as SpacesLocationFragment
        val building = { page.requireView().findViewById<TextView>(R.id.spaces_settings_location_building).text.toString() }
        // Waits until the save button has a click listener, so that the click below reaches the
        // page's handler.
        TestSession.idleUntil { page.requireView().findViewById<CButton>(R.id.spaces_default_update).hasOnClickListeners() }
        // Two buildings: none is chosen, and saving asks for one.
        assertEquals("", building())
        // The building row must be laid out with a height, so the empty field is visible rather
        // than hidden.
        assertTrue(page.requireView().findViewById<android.view.View>(R.id.spaces_settings_location_building_layout).height > 0)
        // Saving with no building chosen must raise the alert whose description is the
        // empty-building string.
        page.requireView().findViewById<CButton>(R.id.spaces_default_update).performClick()
        assertEquals(activity.getString(R.string.spaces_settings_location_empty_build),
            ShadowDialog.getLatestDialog().findViewById<TextView>(com.melvetix.R.id.inf_alert_dialog_desc).text.toString())

        SpacesBus.mSelectedBuildId = "bld-b"
        SpacesBus.mSelectedFloorId = "floor-b-floor-2"
        // A fresh activity is opened after the ids are set, so this page starts from the preset
        // building and floor.
        activity = open(SimpleRouter.P_SCHEDULING_OFFICE)
        TestSession.idleUntil { activity.topFragment is SpacesLocationFragment }
        page = activity.topFragment as SpacesLocationFragment
        TestSession.idleUntil { building() == "Building B" }
        page.requireView().findViewById<CButton>(R.id.spaces_default_update).performClick()
        // Saving does not finish within the click, so the test polls the local store until the
        // chosen floor id appears.
        TestSession.idleUntil { KV.query<String>(SpacesBus.floorIdDBKey) == "floor-b-floor-2" }

        // Finding rooms on the spaces home, no place picked, looks on that floor.
        val spaces = open(SimpleRouter.P_SCHEDULING)
        // Reaches the rooms page two fragment levels down: the spaces home's first child, then
        // that child's first PreroomsFragment that has a view. It returns null until both levels
        // exist.
        fun rooms() = (spaces.topFragment as? SpacesFragment)?.childFragmentManager?.fragments?.firstOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<PreroomsFragment>()?.firstOrNull { it.view != null }
        TestSession.idleUntil { rooms() != null }
        rooms()!!.requireView().findViewById<CButton>(R.id.spaces_find_desks_confirm).performClick()
        // found stays empty until the search reply arrives.
        TestSession.idleUntil { rooms()!!.found.isNotEmpty() }
        assertEquals(listOf("Bay"), rooms()!!.found.map { it.name })
    }
}
