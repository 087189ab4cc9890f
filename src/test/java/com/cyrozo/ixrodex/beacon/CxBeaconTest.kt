/*
 * Feeds beacons straight to CxBeacon's notifiers on the app's BeaconManager, with no real
 * Bluetooth. Reports are read back from the backend's beaconSightings store. Reporting is
 * asynchronous, so the tests poll with idleUntil instead of asserting right after a call.
 */
package com.cyrozo.ixrodex.beacon

import com.cyrozo.ixrodex.OldIxroDex
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.main.source.config.source.ConfigApi
import com.ixrodex.utils.GlobalHelper
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Region
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Beacons (job 46): the scanner the application starts once the beacon service connects (OldIxroDex is the
 * BeaconConsumer) loads the meeting's beacons; one seen stronger than the configured signal is reported to the
 * server once until its region is left; a weak signal and a beacon the meeting does not know are not reported.
 */
@RunWith(RobolectricTestRunner::class)
class CxBeaconTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()

        const val HALL_A = "f7826da6-4fa2-4e98-8024-bc5b71e0893e"
    }

    /** Signs in with beacon messages on and starts the app's ranging as it does, with the meeting's beacon ids. */
    private fun startRanging(): BeaconManager {
        TestSession.signIn()
        GlobalHelper.user!!.beaconMsgToggle = true
        TestSession.await(ConfigApi().config())
        val app = RuntimeEnvironment.getApplication() as OldIxroDex
        val manager = BeaconManager.getInstanceForApplication(app)
        // single() throws unless exactly one notifier of each kind is registered, so each test
        // relies on this one registration.
        CxBeacon.CB().startRangeNotifier(manager)
        CxBeacon.CB().refreshBeaconIds()
        return manager
    }

    private fun sightings() = Backend.store().all("beaconSightings").map { it.get("beaconId").asString }

    @Test
    fun strongSightingOfAMeetingBeaconIsReportedOncePerVisit() {
        val manager = startRanging()
        val region = Region(HALL_A, null, null, null)
        fun see(uuid: String, rssi: Int) = manager.rangingNotifiers.single().didRangeBeaconsInRegion(
            mutableListOf(Beacon.Builder().setId1(uuid).setId2("100").setId3("1").setRssi(rssi).build()), region)

        // Strong sightings are offered repeatedly until the first report lands, because the report
        // is sent asynchronously.
        TestSession.idleUntil { see(HALL_A, -60); sightings().isNotEmpty() }
        // A second strong sighting in the same visit must not add a report.
        see(HALL_A, -55)
        manager.monitoringNotifiers.single().didExitRegion(region)
        // After the exit, a weak signal and an unknown beacon must not report either.
        see(HALL_A, -95)
        see("0b5e0b5e-0000-4000-8000-000000000001", -40)
        TestSession.pastHttpCache()
        // Exactly one report so far, with the id in upper case.
        assertEquals(listOf(HALL_A.uppercase()), sightings())

        // A strong sighting after the exit starts a new visit, so a second report must appear.
        see(HALL_A, -70)
        TestSession.idleUntil { sightings().size == 2 }
    }

    @Test
    fun aWeakSightingDoesNotHideAStrongOneLaterInTheSameBatch() {
        val manager = startRanging()
        val region = Region(HALL_A, null, null, null)
        // Exiting first clears any visit left over from the other test, so this batch counts as
        // new.
        manager.monitoringNotifiers.single().didExitRegion(region)
        val before = sightings().size
        // The weak beacon comes first and the strong one second, so a report proves the weak one
        // did not stop the rest of the batch from being handled.
        val batch = { mutableListOf(
            Beacon.Builder().setId1(HALL_A).setId2("100").setId3("1").setRssi(-95).build(),
            Beacon.Builder().setId1(HALL_A).setId2("100").setId3("2").setRssi(-60).build()) }

        try {
            TestSession.idleUntil { manager.rangingNotifiers.single().didRangeBeaconsInRegion(batch(), region); sightings().size > before }
        } finally {
            // no beacons or sightings are left for the other case
            CxBeacon.CB().setBeaconToList(emptyList())
            Backend.store().remove("beaconSightings") { true }
        }
    }
}
