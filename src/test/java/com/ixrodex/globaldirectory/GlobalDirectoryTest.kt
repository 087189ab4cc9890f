package com.ixrodex.globaldirectory

import com.ixrodex.globaldirectory.attendees.patch.globaldirectory.GlobalDirectorySearchType
import com.ixrodex.globaldirectory.source.GlobalDirectoryApi
import com.ixrodex.TestSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 16: the company-wide directory through GlobalDirectoryApi against the seeded server:
 * search by name, department and specialty, favourite and unfavourite, campus check-in.
 */
@RunWith(RobolectricTestRunner::class)
class GlobalDirectoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    private val api = GlobalDirectoryApi()

    @Before
    fun signIn() = TestSession.signIn(meetingId = "campus-harbor")

    private fun names(keyword: String?, type: GlobalDirectorySearchType, favorites: String? = null) =
        TestSession.await(api.directoryGlobal(1, keyword, type.value, null, isFavorites = favorites)).data.orEmpty().map { it.name }

    @Test
    fun searchByNameDepartmentAndSpecialty() {
        assertEquals(listOf("Cara Diaz"), names("cara", GlobalDirectorySearchType.NameOrEmail))
        assertEquals(listOf("Bob Ng"), names("Sales", GlobalDirectorySearchType.Department))
        assertEquals(listOf("Ann Lee"), names("Mentor", GlobalDirectorySearchType.Attributes))
        assertTrue(names("nobody like this", GlobalDirectorySearchType.NameOrEmail).isEmpty())
    }

    @Test
    fun favouriteAndUnfavourite() {
        TestSession.pastHttpCache()
        assertTrue(names(null, GlobalDirectorySearchType.NameOrEmail, "1").isEmpty())
        TestSession.await(api.patchDirectoryGlobalFavorite("dir-cara"))
        TestSession.pastHttpCache()
        assertEquals(listOf("Cara Diaz"), names(null, GlobalDirectorySearchType.NameOrEmail, "1"))
        TestSession.await(api.delDirectoryGlobalFavorite("dir-cara"))
        TestSession.pastHttpCache()
        assertTrue(names(null, GlobalDirectorySearchType.NameOrEmail, "1").isEmpty())
    }

    @Test
    fun campusCheckIn() {
        val res = TestSession.await(api.checkIn())
        assertEquals("succeeded", res["result"].asString)
    }
}
