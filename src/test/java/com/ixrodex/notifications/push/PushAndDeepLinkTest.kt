/*
 * Follows a push message and an app link to the page they open, with Robolectric standing in for
 * the device. A message handed to CxMessagingService posts a notification. Its PendingIntent's
 * saved intent starts RouterActivity, which starts MecActivity with the PushEntity. On a cold
 * start MecActivity starts RouterActivity with the page path. The link test instead calls
 * SimpleRouter.analysisUrl on the application and builds the RouterActivity that it queues.
 */
package com.ixrodex.notifications.push

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.ixrodex.TestSession
import com.ixrodex.mec.MecActivity
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.user.ui.profile.ProfileFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push (job 8) and the app's own links (job 7): a message shows a notification whose tap goes through
 * RouterActivity to the chooser, which opens the linked page; a link opened from outside a page host (the
 * application, the start command's link) opens its page in a RouterActivity.
 */
@RunWith(RobolectricTestRunner::class)
class PushAndDeepLinkTest {

    companion object {
        /**
         * In the link's query, p names the page to open and mid names the meeting; the tests sign
         * in to that same meeting.
         */
        const val LINK = "ixrodex-hpecampus://open?p=p_user_profile&mid=campus-harbor"

        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn(meetingId = "campus-harbor")

    @Test
    fun aPushShowsANotificationWhoseTapOpensItsPage() {
        val app = RuntimeEnvironment.getApplication()
        // setupService runs the service's creation lifecycle before the message is delivered, as
        // the system would.
        Robolectric.setupService(CxMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@push")
            .setData(mapOf("pid" to "push-profile-1", "mid" to "campus-harbor", "title" to "Your profile",
                "message" to "Please check your profile.", "link" to LINK)).build())

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Your profile"), shown.map { it.extras.getString(Notification.EXTRA_TITLE) })

        // savedIntent is the intent wrapped by the notification's PendingIntent, so building
        // RouterActivity with it replays the tap.
        val tap = shadowOf(shown[0].contentIntent).savedIntent
        val started = shadowOf(app)
        Robolectric.buildActivity(RouterActivity::class.java, tap).setup()
        // Started activities are queued on the application's shadow, and nextStartedActivity
        // removes the oldest one.
        val next = started.nextStartedActivity
        assertEquals(MecActivity::class.java.name, next.component?.className)
        // The link reaches the chooser unchanged inside the PushEntity extra.
        assertEquals(LINK, next.getParcelableExtra<PushEntity>("PUSH_ENTITY")!!.link)
        // a cold start: the chooser has no page yet, so the linked page opens in its own RouterActivity
        Robolectric.buildActivity(MecActivity::class.java, next).setup()
        val page = started.nextStartedActivity
        assertEquals(RouterActivity::class.java.name, page.component?.className)
        assertEquals("p_user_profile", page.getStringExtra("ROUTER_PATH"))
    }

    @Test
    fun theAppsOwnLinkOpensItsPageInTheRouter() {
        val app = RuntimeEnvironment.getApplication()
        // analysisUrl starts an activity on the application; its queued intent is what builds the
        // RouterActivity below.
        SimpleRouter.analysisUrl(app, LINK)
        val next = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(RouterActivity::class.java, next).setup()
        TestSession.idle()
        // After idling, the router's top fragment must already be ProfileFragment; the cast fails
        // the test otherwise.
        val page = screen.get().topFragment as ProfileFragment
        assertEquals(LINK, page.arguments?.getString(SimpleRouter.URI_KEY))
        // Closed, so the page's profile request ends with it and answers no later test.
        screen.destroy()
    }
}
