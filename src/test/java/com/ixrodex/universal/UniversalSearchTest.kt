package com.ixrodex.universal

import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.basic.BusinessApp
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.spaces.entities.ResourceEntity
import com.ixrodex.universal.source.entities.UniversalSearchEntity
import com.ixrodex.universal.source.remote.UniversalSearchType
import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 43: the universal search page from its router link over the seeded campus: people, rooms
 * and desks from the floor maps, a keyword nothing matches, and a blank keyword.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApp::class)
class UniversalSearchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn("ann.lee@example.com", "campus-harbor")

    private fun page(): UniversalSearchFragment {
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_UNIVERSAL_SEARCH, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil { activity.topFragment is UniversalSearchFragment }
        return activity.topFragment as UniversalSearchFragment
    }

    @Test
    fun aKeywordFindsEachKindAndAnEmptyResultSaysSo() {
        val page = page()
        page.search("fjord")
        TestSession.idleUntil { page.mVM.searching.value == false }
        val result = page.mVM.result.value!!
        @Suppress("UNCHECKED_CAST")
        val rooms = result[UniversalSearchType.ROOMS] as Pair<Int, List<ResourceEntity>>
        assertEquals(listOf("Fjord"), rooms.second.map { it.name })
        assertEquals(0, (result[UniversalSearchType.PEOPLE] as UniversalSearchEntity).total)
        val empty = page.requireView().findViewById<View>(R.id.universal_search_result_empty)
        assertEquals(View.GONE, empty.visibility)

        page.search("ann")
        TestSession.idleUntil { page.mVM.searching.value == false }
        val people = page.mVM.result.value!![UniversalSearchType.PEOPLE] as UniversalSearchEntity
        assertTrue(people.list.any { it.title.contains("Ann") })

        page.search("zzzz-no-such-thing")
        TestSession.idleUntil { page.mVM.searching.value == false }
        assertEquals(View.VISIBLE, empty.visibility)

        // A blank keyword searches nothing and shows no "no results".
        page.search("   ")
        assertTrue(page.mVM.result.value!!.isEmpty())
        assertEquals(View.GONE, empty.visibility)
    }
}
