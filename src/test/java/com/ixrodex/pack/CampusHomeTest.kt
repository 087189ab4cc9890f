package com.ixrodex.pack

import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.ixrodex.R
import com.ixrodex.backend.Backend
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import com.melvetix.widget.title.TitleBar
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CampusHomeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty(BasicConfiguration.API_URL_PROPERTY, Backend.start(0))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            Backend.stop()
            System.clearProperty(BasicConfiguration.API_URL_PROPERTY)
        }
    }

    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Before
    fun signInAndPickTheCampus() {
        GlobalHelper.notiyCleanCache()
        UserApi().login("ann.lee@example.com", "welcome1").subscribe({}, { throw it })
        idleUntil { GlobalHelper.user?.token?.isNotEmpty() == true }
        MeetingsApi().meetings().subscribe({ list -> GlobalHelper.meeting = list.first { it.id == "campus-harbor" } }, { throw it })
        idleUntil { GlobalHelper.meeting != null }
    }

    @Test
    fun showsTheCampusWithItsIconsBulletinsAndSideMenu() {
        val activity = Robolectric.buildActivity(CampusActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Harbor Campus", activity.findViewById<TitleBar>(R.id.title_bar).mMainTitle)
        assertEquals("Harbor Campus", activity.findViewById<TextView>(R.id.overview_campus_name).text.toString())
        // four home icons: one page of the grid
        assertEquals(1, activity.findViewById<ViewPager>(R.id.overview_campus_navigation_menu).adapter!!.count)
        // the campus bulletin comes from the server
        val bulletins = activity.findViewById<ViewPager2>(R.id.overview_campus_notification)
        idleUntil { (bulletins.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, bulletins.adapter!!.itemCount)

        val drawer = activity.findViewById<DrawerLayout>(R.id.campus_drawer_layout)
        assertTrue(!drawer.isDrawerOpen(GravityCompat.END))
        activity.toggleMenu()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))
    }
}
