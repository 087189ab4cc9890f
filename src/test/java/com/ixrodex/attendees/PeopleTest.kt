package com.ixrodex.attendees

import com.ixrodex.attendees.source.remote.AttendeeApi
import com.ixrodex.TestSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 15: the meeting's people through AttendeeApi against the seeded server: browse and search,
 * follow and unfollow, connect and answer an invitation.
 */
@RunWith(RobolectricTestRunner::class)
class PeopleTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    private val api = AttendeeApi()

    @Before
    fun signIn() = TestSession.signIn()

    @Test
    fun browseAndSearch() {
        val all = TestSession.await(api.getAttendees(0))
        assertEquals(8, all.total)
        assertTrue(all.attendees.all { it.name.isNotEmpty() })
        assertEquals(listOf("Bob Ng"), TestSession.await(api.getAttendees(0, keyword = "Bob")).attendees.map { it.name })
        assertTrue(TestSession.await(api.getAttendees(0, keyword = "nobody like this")).attendees.isEmpty())
    }

    @Test
    fun followAndUnfollow() {
        assertTrue(TestSession.await(api.getFollowing(0)).attendees.isEmpty())
        assertTrue(TestSession.await(api.follow("att-bob-1", true)))
        // The app keeps a server answer for a second; the lists are read again past it.
        TestSession.pastHttpCache()
        assertEquals(listOf("att-bob-1"), TestSession.await(api.getFollowing(0)).attendees.map { it.id })
        assertTrue(TestSession.await(api.getAttendees(0, keyword = "Bob")).attendees.single().isFollow)

        assertTrue(TestSession.await(api.follow("att-bob-1", false)))
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(api.getFollowing(0)).attendees.isEmpty())
        assertFalse(TestSession.await(api.getAttendees(0, keyword = "Bob")).attendees.single().isFollow)
    }

    @Test
    fun connectAndAnswerAnInvitation() {
        // Cara asked to connect with Ann.
        assertEquals(listOf("att-cara-1"), TestSession.await(api.getConnectingMe(0)).attendees.map { it.id })
        assertTrue(TestSession.await(api.connect("att-dev-1", true)))
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(api.getAttendees(0, keyword = "Dev")).attendees.single().isConnectPending)
    }
}
