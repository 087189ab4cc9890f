/*
 * Feeds CampusGeoFencing hand-built intents shaped like those the location service delivers, then
 * checks what reached the server's geofenceEntries store. The event helper writes a real Geofence
 * into a parcel and passes its bytes in the geofence list extra, together with the transition and
 * an error code that defaults to -1. The enter event and the dwell with an error must add nothing.
 * Only the error-free dwell may add an entry.
 */
package com.ixrodex.utils.gps

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.location.Geofence
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The campus geofence receiver: staying inside a campus fence (dwell) reports the campus to the server; entering
 * or leaving only logs, and an event with an error reports nothing.
 */
@RunWith(RobolectricTestRunner::class)
class CampusGeoFencingTest {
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

    /** The intent the location service sends for [transition] of the fence [id] (its geofences as parcels). */
    private fun event(transition: Int, id: String, error: Int = -1): Intent {
        // The request id is what ends up stored as the meeting id. The other builder values are
        // required for build() to succeed.
        val fence = Geofence.Builder().setRequestId(id).setCircularRegion(1.29, 103.85, 200f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setLoiteringDelay(60_000)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL).build()
        val parcel = Parcel.obtain()
        (fence as Parcelable).writeToParcel(parcel, 0)
        // marshall() returns the parcel's bytes as an array, which the intent then carries after
        // the parcel is recycled.
        val bytes = parcel.marshall()
        parcel.recycle()
        return Intent().putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("gms_error_code", error)
    }

    private fun entries() = Backend.store().all("geofenceEntries").map { it.get("meetingId").asString }

    @Test
    fun dwellInsideCampusIsReported() {
        val ctx = RuntimeEnvironment.getApplication()
        val receiver = CampusGeoFencing()

        receiver.onReceive(ctx, event(Geofence.GEOFENCE_TRANSITION_ENTER, "campus-harbor"))
        // A non-default error code must make even a dwell event report nothing.
        receiver.onReceive(ctx, event(Geofence.GEOFENCE_TRANSITION_DWELL, "campus-harbor", error = 1000))
        TestSession.pastHttpCache()
        // Idled before the empty-list check so any request these two events might have queued has
        // had time to arrive.
        TestSession.idle()
        assertEquals(emptyList<String>(), entries())

        receiver.onReceive(ctx, event(Geofence.GEOFENCE_TRANSITION_DWELL, "campus-harbor"))
        // The report is sent in the background, so the test waits for the first entry before
        // comparing.
        TestSession.idleUntil { entries().isNotEmpty() }
        assertEquals(listOf("campus-harbor"), entries())
    }
}
