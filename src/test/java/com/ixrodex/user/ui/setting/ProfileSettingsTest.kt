/*
 * Opens the settings fragment the way the app does. The router's P_USER_SETTING link starts an
 * intent, that intent is taken from the shadow application to build RouterActivity, and the test
 * waits until the top fragment is a SettingFragment with a view. The backend runs once per class,
 * and each test signs in before opening the page, so GlobalHelper's user is the one whose page is
 * shown. Results are checked in a toast, in the session user, and in the profile read back from
 * the server.
 */
package com.ixrodex.user.ui.setting

import android.content.DialogInterface
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.splash.launch.LaunchActivity
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 17: my profile settings page, opened by its router link, against the seeded server: a name
 * left empty is refused, an edit is saved to the server and to the session (on a phone's screen by
 * scrolling to Save and tapping it), and a deleted account signs out and can no longer sign in.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    private lateinit var page: SettingFragment

    @Before
    fun open() {
        // The default user for the editing tests.
        page = open("bob.ng@example.com")
    }

    /** The page as the profile's "Edit profile" button opens it. */
    private fun open(email: String): SettingFragment {
        TestSession.signIn(email)
        val app = RuntimeEnvironment.getApplication()
        SimpleRouter.P_USER_SETTING.start(app)
        // nextStartedActivity takes the intent the router link produced, so the activity gets that
        // link's extras.
        val activity = Robolectric.buildActivity(RouterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Waits for the fragment's view too, since field() looks up views inside it.
        TestSession.idleUntil { activity.topFragment?.let { it is SettingFragment && it.view != null } == true }
        return activity.topFragment as SettingFragment
    }

    private fun field(id: Int) = page.requireView().findViewById<EditText>(id)

    @Test
    fun anEmptyNameIsRefused() {
        field(R.id.edt_first).setText("  ")
        // edited() returns null for an invalid form. A name of only spaces counts as empty, and
        // the toast gives the reason.
        assertNull(page.edited())
        assertEquals(page.getString(R.string.setting_name_required), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEditIsSavedToTheServerAndTheSession() {
        assertEquals("Bob", field(R.id.edt_first).text.toString())
        field(R.id.edt_title).setText("Principal Architect")
        // The session user changes only after the server answers, hence the wait before the
        // profile is read back.
        page.save()
        TestSession.idleUntil { GlobalHelper.user?.title == "Principal Architect" }
        val fromServer = TestSession.await(UserApi().profile(GlobalHelper.user!!))
        assertEquals("Principal Architect", fromServer.title)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneSaveIsReachedByScrollingAndATapOnItStoresTheEdit() {
        field(R.id.edt_title).setText("Head of Sales")
        val save = page.requireView().findViewById<View>(R.id.user_setting_submit)
        // scrolled to, as a person scrolls down to it
        save.requestRectangleOnScreen(Rect(0, 0, save.width, save.height), true)
        TestSession.idle()
        val shown = Rect()
        val screen = page.requireActivity().window.decorView
        // The button must be fully shown, with a visible height equal to its own height, and end
        // within the decor view.
        assertTrue(save.getGlobalVisibleRect(shown) && shown.height() == save.height && shown.bottom <= screen.height)
        // a tap in the middle of the button as shown
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The tap lands at the centre of the visible rectangle, in decor view coordinates.
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time, action, shown.exactCenterX(), shown.exactCenterY(), 0))
        }
        TestSession.idleUntil { GlobalHelper.user?.title == "Head of Sales" }
        assertEquals("Head of Sales", TestSession.await(UserApi().profile(GlobalHelper.user!!)).title)
    }

    @Test
    fun aDeletedAccountSignsOutForGood() {
        // Another user, so that the other tests keep theirs.
        val mine = open("cara.diaz@example.com")
        mine.requireView().findViewById<View>(R.id.btn_remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSession.idleUntil { GlobalHelper.user == null }
        val app = RuntimeEnvironment.getApplication()
        // After deletion the app restarts from the launch screen.
        assertEquals(LaunchActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // runCatching turns any failure of the login into isFailure, so a refused login passes
        // this check.
        assertTrue(runCatching { TestSession.await(UserApi().login("cara.diaz@example.com", "welcome3")) }.isFailure)
    }
}
