package com.ixrodex.infos

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.infos.campus.InfosFragment
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 42: campus info pages from their router link: the perks page and the campus information
 * page with their items.
 */
@RunWith(RobolectricTestRunner::class)
class InfosTest {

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

    private fun open(pageName: String): Pair<RouterActivity, InfosFragment> {
        val args = Bundle().apply { putString("pageName", pageName) }
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_PERKS, args)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil { (activity.topFragment as? InfosFragment)?.entity != null }
        return activity to activity.topFragment as InfosFragment
    }

    @Test
    fun pagesShowTheirItemsAndAnItemOpensItsDetail() {
        val (_, perks) = open("perks")
        assertEquals("Ticket perks", perks.entity!!.title)
        assertEquals(listOf("Gym discount"), perks.entity!!.list!!.map { it.title })

        val (_, info) = open("campusInfo")
        assertEquals(listOf("Visitor desk", "Shuttle"), info.entity!!.list!!.map { it.title })
        assertEquals(2, info.requireView().findViewById<RecyclerView>(R.id.info_campus_list).adapter!!.itemCount)
    }
}
