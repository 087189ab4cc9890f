/*
 * Checks MeetingInjection against the running test backend: two get calls return the same object,
 * and the inbox loaded through it follows the session. Setting GlobalHelper.meeting points the
 * injection's message repository at the new meeting id, and the inbox then loads that meeting's
 * conversations. Signing in as another user changes whose conversations the inbox shows, so the
 * shared injection is replaced when either the meeting or the user changes.
 */
package com.v6.dagger2

import com.ixrodex.TestSession
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.utils.GlobalHelper
import com.v6.ui.home.tab3.InBoxVm
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older screens' locator: every caller gets the same injection, with the meeting and user of the session, until either changes. */
@RunWith(RobolectricTestRunner::class)
class MeetingInjectionTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    /** The names in the inbox (the messages tab's view model) as it loads them through the injection. */
    private fun inbox(): List<String> {
        // subscribe starts the load. The helper then waits until inboxItems is filled and maps its
        // rows to first names.
        val vm = InBoxVm().apply { subscribe() }
        TestSession.idleUntil { vm.inboxItems.get() != null }
        return vm.inboxItems.get()!!.map { it.firstName }
    }

    @Test
    fun callersShareTheMeetingUntilItOrTheUserChanges() {
        TestSession.signIn()
        assertSame(MeetingInjection.get(), MeetingInjection.get())
        assertEquals(listOf("Cara", "Bob"), inbox())

        GlobalHelper.meeting = Meeting(id = "campus-harbor")
        assertEquals("campus-harbor", MeetingInjection.get().messageRepository.meetingId)
        assertEquals(emptyList<String>(), inbox())

        TestSession.signIn("bob.ng@example.com")
        assertEquals(listOf("Ann"), inbox())
    }
}
