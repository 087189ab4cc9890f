package com.ixrodex.notifications.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.MainPage
import com.google.firebase.messaging.RemoteMessage
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.redirect.RouterActivity
import com.melvirex.PushHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * token reaches the server, and Log Out in the event home's side menu takes it off again.
 */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    companion object {
        const val LINK = "ixrodex-hpecampus://open?p=p_user_profile&mid=campus-harbor"

        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val manager get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun aMessageShowsANotificationWhoseTapOpensTheRouterWithIt() {
        val service = Robolectric.setupService(CxMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(
            "pid" to "nt-campus", "mid" to "campus-harbor", "title" to "Your profile",
            "message" to "Please check your profile.", "link" to LINK
        )).build())

        val shown = manager.allNotifications
        assertEquals(1, shown.size)
        assertEquals("Your profile", shown[0].extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Please check your profile.", shown[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val tap = shadowOf(shown[0].contentIntent).savedIntent
        assertEquals(RouterActivity::class.java.name, tap.component?.className)
        val entity = tap.getParcelableExtra<PushEntity>("PUSH_ENTITY")!!
        assertEquals(LINK, entity.link)
        assertEquals("nt-campus", entity.pid)
    }

    @Test
    fun aClickOnTheNotificationRemovesItAndStartsTheRouter() {
        val entity = PushEntity.from(mapOf("pid" to "nt-1", "mid" to "meeting-summit", "title" to "Hello", "link" to LINK))
        val id = CxMessagingService.show(app, entity)
        assertEquals(1, manager.allNotifications.size)

        NotificationBroadcastReceiver().onReceive(app, Intent("notification_click")
            .putExtra("notification_push_entity", entity).putExtra("notification_id", id))

        assertEquals(0, manager.allNotifications.size)
        val started = shadowOf(app as android.app.Application).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, started.component?.className)
        assertEquals("nt-1", started.getParcelableExtra<PushEntity>("PUSH_ENTITY")!!.pid)
    }

    @Test
    fun aNewTokenReachesTheServerForASignedInUser() {
        TestSession.signIn()
        Robolectric.setupService(CxMessagingService::class.java).onNewToken("token-1")
        TestSession.idleUntil { Backend.store().all("pushTokens").any { it.get("registration_id")?.asString == "token-1" } }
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
        TestSession.await(MeetingsApi().meeting("meeting-summit"))
        MainActivity.setCurrentMeetingId("meeting-summit")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.idleUntil { home.supportFragmentManager.fragments.any { it is MainPage && it.view != null } }

        tap(shown(home.window.decorView) { it.id == com.cyrozo.ixrodex.R.id.toggle }!!)
        val menu = home.supportFragmentManager.findFragmentById(com.cyrozo.ixrodex.R.id.fragment)!!.requireView()
        TestSession.idleUntil { shown(menu) { it is TextView && it.text.toString() == "Log Out" } != null }
        tap(shown(menu) { it is TextView && it.text.toString() == "Log Out" }!!)
        tap(ShadowDialog.getLatestDialog().findViewById(com.melvetix.R.id.inf_alert_dialog_positive))

        TestSession.idleUntil { !registered() }
        assertTrue(home.isFinishing)
    }

    private fun shown(v: View, test: (View) -> Boolean): View? = when {
        !v.isShown -> null
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), test) }
        else -> null
    }

    /** A finger's tap at the centre of the view, on the screen, through its window. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        assertTrue(view.isShown && view.width > 0 && x < view.rootView.width && y < view.rootView.height)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        TestSession.idle()
    }
}
