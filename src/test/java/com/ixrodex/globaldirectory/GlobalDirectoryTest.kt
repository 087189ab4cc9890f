/*
 * Tests the company-wide directory in two ways: through GlobalDirectoryApi calls awaited on the
 * seeded backend, and through the campus home's Directory entry with its list fragment. names()
 * fetches page one for a keyword, a search type and an optional favourites filter, and returns the
 * names in the order given. TestSession.pastHttpCache is called before each read that must see a
 * change to favourites.
 */
package com.ixrodex.globaldirectory

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.globaldirectory.attendees.patch.globaldirectory.GlobalDirectorySearchType
import com.ixrodex.globaldirectory.source.GlobalDirectoryApi
import com.ixrodex.CampusHome
import com.ixrodex.TestSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Job 16: the company-wide directory through GlobalDirectoryApi against the seeded server:
 * search by name, department and specialty, favourite and unfavourite; from the router link,
 * the list, a search nobody matches, and the campus check-in.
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

    /**
     * A new instance for each test, since JUnit builds a new test object for every test method.
     */
    private val api = GlobalDirectoryApi()

    @Before
    fun signIn() = TestSession.signIn(meetingId = "campus-harbor")

    /**
     * Missing data counts as no names. As used below, a favourites value of "1" limits the results
     * to favourites, while null lists everyone.
     */
    private fun names(keyword: String?, type: GlobalDirectorySearchType, favorites: String? = null) =
        TestSession.await(api.directoryGlobal(1, keyword, type.value, null, isFavorites = favorites)).data.orEmpty().map { it.name }

    @Test
    fun searchByNameDepartmentAndSpecialty() {
        // Each search type matches its own field: name or email, department, or attributes.
        assertEquals(listOf("Cara Diaz"), names("cara", GlobalDirectorySearchType.NameOrEmail))
        assertEquals(listOf("Bob Ng"), names("Sales", GlobalDirectorySearchType.Department))
        assertEquals(listOf("Ann Lee"), names("Mentor", GlobalDirectorySearchType.Attributes))
        assertTrue(names("nobody like this", GlobalDirectorySearchType.NameOrEmail).isEmpty())
    }

    @Test
    fun favouriteAndUnfavourite() {
        // Called before every favourites read, so each read reflects the change just made rather
        // than an earlier response.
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
    fun theLinkListsThePeopleAndChecksMeInAtTheCampus() {
        val app = RuntimeEnvironment.getApplication()
        // Opens the Directory tile from the campus home; its fragments come up asynchronously,
        // which is why each step waits.
        val activity = CampusHome.tap("Directory")
        TestSession.idleUntil { activity.topFragment is GDHomeFragment }
        val home = activity.topFragment as GDHomeFragment
        // GDAllFragment lives in the home fragment's child manager and is used only once its view
        // exists.
        TestSession.idleUntil { home.childFragmentManager.fragments.any { it is GDAllFragment && it.view != null } }
        val page = home.childFragmentManager.fragments.filterIsInstance<GDAllFragment>().single().requireView()
        val list = page.findViewById<RecyclerView>(R.id.gd_list)
        // Four people are expected on the campus list before any search.
        TestSession.idleUntil { list.adapter?.itemCount == 4 }
        // A search nobody matches empties the list, and the page says so.
        page.findViewById<EditText>(R.id.gd_search).setText("nobody like this")
        page.findViewById<View>(R.id.gd_go).performClick()
        TestSession.idleUntil { list.adapter?.itemCount == 0 }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.gd_empty).visibility)

        // The check-in is confirmed first by a toast and then read back from the directory record.
        page.findViewById<View>(R.id.gd_check_in).performClick()
        TestSession.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.gd_checked_in) }
        val me = TestSession.await(api.directoryGlobal(1, "Ann", GlobalDirectorySearchType.NameOrEmail.value, null, isFavorites = null))
        // The record's checked-in campus must equal the meeting id used at sign-in.
        assertEquals("campus-harbor", me.data!!.single().checkedInCampus)
    }
}
