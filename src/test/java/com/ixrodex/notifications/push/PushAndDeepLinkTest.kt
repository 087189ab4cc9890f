package com.ixrodex.notifications.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.ixrodex.backend.Backend
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.mec.MecActivity
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.user.ui.profile.ProfileFragment
import com.ixrodex.utils.GlobalHelper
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
class PushAndDeepLinkTest {

    companion object {
        const val LINK = "ixrodex-hpecampus://open?p=p_user_profile&mid=campus-harbor"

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
    fun signInOnTheCampus() {
        GlobalHelper.notiyCleanCache()
        UserApi().login("ann.lee@example.com", "welcome1").subscribe({}, { throw it })
        idleUntil { GlobalHelper.user?.token?.isNotEmpty() == true }
        MeetingsApi().meetings().subscribe({ list -> GlobalHelper.meeting = list.first { it.id == "campus-harbor" } }, { throw it })
        idleUntil { GlobalHelper.meeting != null }
    }

    @Test
    fun aPushShowsANotificationWhoseTapOpensItsPage() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val service = Robolectric.setupService(CxMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(
            "pid" to "nt-campus", "mid" to "campus-harbor", "title" to "Your profile",
            "message" to "Please check your profile.", "link" to LINK
        )).build())

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Your profile", shown[0].extras.getString(Notification.EXTRA_TITLE))

        // the tap: RouterActivity hands the push to the chooser, which opens the linked page
        val tap = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(RouterActivity::class.java.name, tap.component?.className)
        val router = Robolectric.buildActivity(RouterActivity::class.java, tap).setup().get()
        val next = shadowOf(router).nextStartedActivity
        assertEquals(MecActivity::class.java.name, next.component?.className)
        assertEquals(LINK, next.getParcelableExtra<PushEntity>("PUSH_ENTITY")!!.link)
        val mec = Robolectric.buildActivity(MecActivity::class.java, next).setup().get()
        idleUntil { mec.topFragment is ProfileFragment }
        assertTrue(mec.topFragment is ProfileFragment)
    }

    @Test
    fun theAppsOwnLinkOpensItsPage() {
        val mec = Robolectric.buildActivity(MecActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        SimpleRouter.analysisUrl(mec, LINK)
        idleUntil { mec.topFragment is ProfileFragment }
        assertTrue(mec.topFragment is ProfileFragment)
        assertEquals(LINK, (mec.topFragment as ProfileFragment).arguments?.getString(SimpleRouter.URI_KEY))
        assertEquals("p_user_profile", Uri.parse(LINK).getQueryParameter("p"))
    }
}
