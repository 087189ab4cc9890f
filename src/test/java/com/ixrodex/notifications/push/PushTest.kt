/*
 * Tests push delivery and the push token's registration against the seeded backend. Messages go to
 * a CxMessagingService set up by Robolectric. What is posted is read back through the
 * NotificationManager's shadow, and taps are replayed from the saved intents. Token tests call
 * onNewToken, then poll the backend's "pushTokens" rows by registration_id until the expected row
 * appears or disappears. Sign-in and the two Log Out paths drive registration and removal. Started
 * activities are read from the application's shadow queue.
 */
package com.ixrodex.notifications.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.google.firebase.messaging.RemoteMessage
import com.ixrodex.StartApp
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.splash.launch.LaunchActivity
import com.ixrodex.user.ui.setting.SettingFragment
import com.ixrodex.utils.GlobalHelper
import com.melvirex.PushHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Push (job 8): a message handed to the service shows a notification whose tap goes to the router; a new
 * token reaches the server, and Log Out in the event home's side menu takes it off again. A token kept before
 * sign-in reaches the server with the sign-in (and again after Log Out); Log out on the settings page takes it off.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    companion object {
        /**
         * In the link's query, p names the page and mid the meeting.
         */
        const val LINK = "ixrodex-hpecampus://open?p=p_user_profile&mid=campus-harbor"

        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read gets a fresh shadow of the current NotificationManager.
     */
    private val manager get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun aMessageShowsANotificationWhoseTapOpensTheRouterWithIt() {
        val service = Robolectric.setupService(CxMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(
            "pid" to "nt-campus", "mid" to "campus-harbor", "title" to "Your profile",
            "message" to "Please check your profile.", "link" to LINK
        )).build())

        // Exactly one notification must be posted, with the message's title as its title and the
        // message text as its text.
        val shown = manager.allNotifications
        assertEquals(1, shown.size)
        assertEquals("Your profile", shown[0].extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Please check your profile.", shown[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap's target is RouterActivity itself, and the PushEntity it carries keeps the
        // message's link and pid.
        val tap = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(RouterActivity::class.java.name, tap.component?.className)
        val entity = tap.getParcelableExtra<PushEntity>("PUSH_ENTITY")!!
        assertEquals(LINK, entity.link)
        assertEquals("nt-campus", entity.pid)
    }

    @Test
    fun aClickOnTheNotificationRemovesItAndStartsTheRouter() {
        val entity = PushEntity.from(mapOf("pid" to "nt-1", "mid" to "meeting-summit", "title" to "Hello", "link" to LINK))
        // show returns the id the notification was posted under; the click broadcast passes it
        // back so that notification can be cancelled.
        val id = CxMessagingService.show(app, entity)
        assertEquals(1, manager.allNotifications.size)

        // The receiver is called directly with the click action and both extras, as the
        // notification's own click would deliver them.
        NotificationBroadcastReceiver().onReceive(app, Intent("notification_click")
            .putExtra("notification_push_entity", entity).putExtra("notification_id", id))

        assertEquals(0, manager.allNotifications.size)
        // The click must both cancel the notification and start RouterActivity with the same
        // entity.
        val started = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, started.component?.className)
        assertEquals("nt-1", started.getParcelableExtra<PushEntity>("PUSH_ENTITY")!!.pid)
    }

    @Test
    fun aNewTokenReachesTheServerForASignedInUser() {
        TestSession.signIn()
        Robolectric.setupService(CxMessagingService::class.java).onNewToken("token-1")
        // Registration is asynchronous, so the test polls the backend store until a row with this
        // token exists.
        TestSession.idleUntil { Backend.store().all("pushTokens").any { it.get("registration_id")?.asString == "token-1" } }
        // The device keeps the token locally as well as on the server.
        assertEquals("token-1", PushHelper.getPushToken())
        assertTrue(Backend.store().all("pushTokens").isNotEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun logOutInTheSideMenuTakesTheDevicesTokenOffTheServer() {
        TestSession.signIn()
        Robolectric.setupService(CxMessagingService::class.java).onNewToken("token-2")
        val registered = { Backend.store().all("pushTokens").any { it.get("registration_id")?.asString == "token-2" } }
        TestSession.idleUntil(registered)
        // logOutInTheSideMenu returns the event home it used; the home must be finishing once the
        // token row is gone.
        val home = TestSession.logOutInTheSideMenu()

        TestSession.idleUntil { !registered() }
        assertTrue(home.isFinishing)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSignInRegistersTheKeptTokenAndAgainAfterLogOut() {
        // Clears the cached sign-in, so the token below arrives while no user is signed in.
        GlobalHelper.notiyCleanCache()
        Robolectric.setupService(CxMessagingService::class.java).onNewToken("token-3")
        // registered() reads GlobalHelper.user on every call, so it matches the token row of
        // whoever is signed in when it is called.
        val registered = { Backend.store().all("pushTokens").any {
            it.get("registration_id")?.asString == "token-3" && it.get("userId")?.asString == GlobalHelper.user?.userId } }
        assertFalse(registered())

        // start() performs the sign-in that sends the kept token to the server.
        StartApp().start()
        TestSession.idleUntil(registered)
        TestSession.logOutInTheSideMenu()
        TestSession.idleUntil { !registered() }
        // A second start after Log Out signs in again and must register the same kept token again.
        StartApp().start()
        TestSession.idleUntil(registered)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun logOutOnTheSettingsPageTakesTheDevicesTokenOffTheServer() {
        TestSession.signIn()
        Robolectric.setupService(CxMessagingService::class.java).onNewToken("token-4")
        val registered = { Backend.store().all("pushTokens").any { it.get("registration_id")?.asString == "token-4" } }
        TestSession.idleUntil(registered)
        // the page as the profile's "Edit profile" button opens it, scrolled down to Log out
        SimpleRouter.P_USER_SETTING.start(app)
        val page = Robolectric.buildActivity(RouterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestSession.idleUntil { page.topFragment?.let { it is SettingFragment && it.view != null } == true }
        val logout = page.findViewById<View>(com.ixrodex.R.id.btn_logout)
        // Scrolls Log out into view before the tap, as a user would reach it.
        logout.requestRectangleOnScreen(Rect(0, 0, logout.width, logout.height), true)
        TestSession.idle()
        TestSession.tap(logout)
        // Log out asks for confirmation; tapping the dialog's positive button confirms it.
        TestSession.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

        TestSession.idleUntil { !registered() }
        // Log out also clears the signed-in user and starts LaunchActivity.
        TestSession.idleUntil { GlobalHelper.user == null }
        assertEquals(LaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
