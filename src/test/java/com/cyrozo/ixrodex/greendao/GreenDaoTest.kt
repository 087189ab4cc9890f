/*
 * Exercises the app's greenDAO tables through the app's own calls, against a test backend that the
 * class starts once and stops after its last test, with a sign-in before each test. Reading
 * meetings must not duplicate rows, and the current user falls back to the stored row. An emptied
 * HTTP cache still yields meetings, and inbox rows merge on the attendee id followed by the
 * meeting id.
 */
package com.cyrozo.ixrodex.greendao

import com.ixrodex.TestSession
import com.ixrodex.api.BasicApi
import com.ixrodex.utils.GlobalHelper
import com.v6.IxroDex
import com.v6.dagger2.MeetingInjection
import com.v6.data.source.VenueApi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellara.widget.app.SpUtil
import java.util.Date

/** The older code's greenDAO database, as the application (OldIxroDex) opens it, written and read by the app's own code. */
@RunWith(RobolectricTestRunner::class)
class GreenDaoTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    private val app get() = IxroDex.getInstance()

    /** Meetings read from the server (as the meeting chooser loads them) are kept once each and found by id; the user stored on the device stands in when the session has none. */
    @Test
    fun meetingsAndTheStoredUserAreReadBack() {
        val listed = TestSession.await(VenueApi().getMeetingList(false)).size
        TestSession.pastHttpCache()
        TestSession.await(VenueApi().getMeetingList(false))
        // Reading the same list twice must leave the first read's number of rows; a second copy of
        // each meeting would double the count.
        assertEquals(listed.toLong(), app.DBSession().meetingDao.count())
        assertEquals("Harbor Tech Summit 2025", app.getMeetingById("meeting-summit").name)
        assertNull(app.getMeetingById("meeting-none"))

        app.DBSession().userDao.insertOrReplace(User().apply { userId = "user-ann"; token = "stored" })
        SpUtil.getInstance().save("userId", "user-ann")
        try {
            // With no session user, currentUser has to come from the stored id and the user table,
            // so the stored token comes back.
            GlobalHelper.user = null
            val user = app.currentUser
            assertEquals("stored", user.token)
            assertFalse(user.isPhoneShown)
        } finally {
            // Runs even when an assertion fails, so the stored id does not outlive this test.
            SpUtil.getInstance().save("userId", null)
        }
    }

    /** With nothing cached yet (a first start, or after a logout), the chooser's cached read gets the meetings from the server. */
    @Test
    fun aCachedMeetingReadWithAnEmptyCacheGoesToTheServer() {
        // The client's cache may be null, which ?. skips; once the cache is emptied, the cached
        // read can only be answered by the server.
        BasicApi.client().cache?.evictAll()
        assertTrue(TestSession.await(VenueApi().getMeetingList(true)).isNotEmpty())
    }

    /** The inbox keeps one row a person and meeting: a conversation opened on the device and the server's row merge, a row the server no longer lists goes, another meeting's row stays out of the unread count. */
    @Test
    fun inboxRowsMergeByPersonAndMeeting() {
        val repository = MeetingInjection.get().messageRepository
        val dao = app.DBSession().inboxItemDao
        TestSession.await(repository.queryInboxItemOrInsert("att-bob-1"))
        for (meeting in listOf("meeting-summit", "campus-harbor")) {
            // The uuid is the attendee id followed by the meeting id, so att-dev-1 and
            // meeting-summit give att-dev-1meeting-summit.
            dao.insert(InboxItem("att-dev-1$meeting").apply { local_meeting_id = meeting; local_update_time = Date(0); messageUnreadNum = 3 })
        }

        repeat(2) { assertEquals(2, TestSession.await(repository.getInboxList(0)).size) }
        // Before the reads, the table held the opened conversation and both seeded rows.
        // Afterwards the summit seeded row is gone, the server's other person has been added and
        // the other meeting's row is kept.
        assertEquals(listOf("att-bob-1meeting-summit", "att-cara-1meeting-summit", "att-dev-1campus-harbor"), dao.loadAll().map { it.uuid }.sorted())
        // Bob's message is the one unread
        assertEquals(1, repository.inBoxMessasgeTotalCount)
    }
}
