/*
 * Robolectric test against a local backend that starts once per class; every test signs in first.
 * BeaconApi's list calls are awaited synchronously through TestSession. The test checks that the
 * seeded meeting gives one beacon id and one beacon record with signal 0, and that a meeting
 * without beacons gives an empty id list.
 */
package com.cyrozo.ixrodex.beacon

import com.ixrodex.TestSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The beacons the seeded meeting configures, as the beacon scanner reads them to build its regions. */
@RunWith(RobolectricTestRunner::class)
class BeaconApiTest {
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
    fun meetingBeaconsBecomeScanRegions() {
        val uuids = TestSession.await(BeaconApi.beaconList())
        assertEquals(listOf("f7826da6-4fa2-4e98-8024-bc5b71e0893e"), uuids)

        val beacons = TestSession.await(BeaconApi.beaconDataList())
        assertEquals(1, beacons.size)
        assertEquals("f7826da6-4fa2-4e98-8024-bc5b71e0893e", beacons[0].beaconId)
        assertEquals(0, beacons[0].beaconSignal)

        // Switching to a meeting with no beacons must give an empty list, not an error or the
        // previous meeting's ids.
        TestSession.signIn(meetingId = "meeting-none")
        assertEquals(emptyList<String>(), TestSession.await(BeaconApi.beaconList()))
    }
}
