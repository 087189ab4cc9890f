/*
 * Sends one follow through AttendeeVm against the test backend while signed in, then checks the
 * stored follows row. The row's userId matches the session user only through the session headers
 * that the HTTP client adds to the request.
 */
package com.v6.data

import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.v6.ui.attendee.detail.AttendeeVm
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older code's server API (the application's CxApiServices) on the app's HTTP client with its session headers. */
@RunWith(RobolectricTestRunner::class)
class CxApiServicesTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    /** A follow from an attendee's profile carries no token in its body or query: the server knows the user by the headers alone. */
    @Test
    fun aFollowReachesTheServerAsTheSignedInUser() {
        TestSession.signIn()
        val vm = AttendeeVm("att-bob-1").apply { subscribe() }
        // toggleFollow is called only after the attendee has loaded. Its callback reports success
        // as a Boolean, and done stays null until the callback fires.
        TestSession.idleUntil { vm.attendee.get() != null }
        var done: Boolean? = null
        vm.toggleFollow { done = it }
        TestSession.idleUntil { done != null }
        assertEquals(true, done)
        assertTrue(Backend.store().has("follows", "userId", "user-ann", "attendeeId", "att-bob-1"))
    }
}
