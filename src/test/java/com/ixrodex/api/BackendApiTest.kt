/*
 * Exercises the app's API classes directly against a backend started once for the class: each test
 * signs in, calls a service and awaits the reactive result through TestSession. Together the tests
 * show three things. The stored user's token is what authorizes calls. Page and keyword arguments
 * shape the directory list. A write becomes visible to a read made after the HTTP cache window.
 */
package com.ixrodex.api

import com.ixrodex.TestSession
import com.ixrodex.agenda.AgendaApi
import com.ixrodex.globaldirectory.source.GlobalDirectoryApi
import com.ixrodex.utils.GlobalHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * The app's own API classes (BasicApi services with the session's headers) against the backend stand-in: the
 * signed-in user's token travels in cx-token, a call without it is refused, a list pages, and a write is seen by a
 * later read.
 */
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Test
    fun signedInCallsCarryTheTokenAndCallsWithoutItAreRefused() {
        TestSession.signIn()
        val token = GlobalHelper.user!!.token
        assertTrue(token.isNotEmpty())
        val people = TestSession.await(GlobalDirectoryApi().directoryGlobal(1, "", "", null, isFavorites = null))
        assertEquals(4, people.data!!.size)

        // Clearing the cached session removes the user, so the next call goes out without a token;
        // test() with awaitDone collects the resulting 401 as an error instead of throwing it.
        GlobalHelper.notiyCleanCache()
        val refused = GlobalDirectoryApi().directoryGlobal(1, "", "", null, isFavorites = null).test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(401, (refused.errors().single() as HttpException).code())
    }

    @Test
    fun aListComesInPages() {
        TestSession.signIn()
        val api = GlobalDirectoryApi()
        // With a page size of 3 and four people, page 1 holds 3 entries and page 2 the remaining
        // 1, which must not repeat any name from page 1.
        val first = TestSession.await(api.directoryGlobal(1, "", "", null, pageSize = 3, isFavorites = null)).data!!
        val second = TestSession.await(api.directoryGlobal(2, "", "", null, pageSize = 3, isFavorites = null)).data!!
        assertEquals(3, first.size)
        assertEquals(1, second.size)
        assertTrue(first.none { it.name == second[0].name })
        // a keyword narrows the list
        val bob = TestSession.await(api.directoryGlobal(1, "Bob", "", null, isFavorites = null)).data!!
        assertEquals(listOf("Bob Ng"), bob.map { it.name })
    }

    @Test
    fun aWriteIsSeenByALaterRead() {
        TestSession.signIn()
        val api = AgendaApi()
        assertFalse(TestSession.await(api.getAgendaDetail("ag-cloud")).isMyAgenda)
        val added = TestSession.await(api.updateMyAgenda("ag-cloud", 1))
        assertTrue(added.message, added.isSucceed)
        assertNotEquals("[]", added.agendaIds)
        // Without stepping past the cache window, the second detail read could return the earlier
        // cached answer with isMyAgenda still false.
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(api.getAgendaDetail("ag-cloud")).isMyAgenda)
    }
}
