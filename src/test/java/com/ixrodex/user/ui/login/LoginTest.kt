package com.ixrodex.user.ui.login

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.backend.Backend
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.main.source.config.source.ConfigApi
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.DurationViewPager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginTest {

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

    private var succeeded = 0
    private val defaultOnSucceed = LoginFragment.onLoginSucceed

    @Before
    fun setUp() {
        GlobalHelper.notiyCleanCache()
        LoginFragment.onLoginSucceed = { succeeded++ }
    }

    @After
    fun tearDown() {
        LoginFragment.onLoginSucceed = defaultOnSucceed
        DeviceLocker.now = { System.currentTimeMillis() }
    }

    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** The sign-in screen on its email page, with the server config loaded as the launch does. */
    private fun openLogin(): LoginActivity {
        var loaded = false
        ConfigApi().config().subscribe({ loaded = true }, { throw it })
        idleUntil { loaded }
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btn_start).performClick()
        idleUntil { activity.findViewById<DurationViewPager>(R.id.noScrollViewPager) != null }
        return activity
    }

    private fun pager(activity: LoginActivity) = activity.findViewById<DurationViewPager>(R.id.noScrollViewPager)

    private fun page(activity: LoginActivity, position: Int): View =
        (0 until pager(activity).childCount).map { pager(activity).getChildAt(it) }
            .first { it.findViewById<View>(if (position == 0) R.id.edt_email else R.id.edt_pass) != null }

    private fun enterEmail(activity: LoginActivity, email: String) {
        val step1 = page(activity, 0)
        step1.findViewById<EditText>(R.id.edt_email).setText(email)
        step1.findViewById<CheckBox>(R.id.step1_login_term_check).isChecked = true
        step1.findViewById<View>(R.id.btn_next).performClick()
        idleUntil { pager(activity).currentItem == 1 }
    }

    private fun enterPassword(activity: LoginActivity, password: String) {
        val step2 = page(activity, 1)
        step2.findViewById<EditText>(R.id.edt_pass).setText(password)
        step2.findViewById<View>(R.id.step2_btn_next).performClick()
    }

    @Test
    fun signsInWithTheRightPassword() {
        val activity = openLogin()
        enterEmail(activity, "ann.lee@example.com")
        assertEquals(1, pager(activity).currentItem)
        enterPassword(activity, "welcome1")
        idleUntil { succeeded > 0 }
        assertEquals(1, succeeded)
        assertEquals("ann.lee@example.com", GlobalHelper.user?.email)
        assertTrue(GlobalHelper.user!!.token.isNotEmpty())
    }

    @Test
    fun refusesAWrongPassword() {
        val activity = openLogin()
        enterEmail(activity, "ann.lee@example.com")
        enterPassword(activity, "not-the-password")
        val tips = page(activity, 1).findViewById<TextView>(R.id.tv_login_pass_error_tips)
        idleUntil { tips.visibility == View.VISIBLE && tips.text.isNotEmpty() }
        assertEquals(View.VISIBLE, tips.visibility)
        assertEquals(0, succeeded)
        assertNull(GlobalHelper.user)
    }

    @Test
    fun unknownEmailStaysOnTheEmailPage() {
        val activity = openLogin()
        val step1 = page(activity, 0)
        step1.findViewById<EditText>(R.id.edt_email).setText("nobody@example.com")
        step1.findViewById<CheckBox>(R.id.step1_login_term_check).isChecked = true
        step1.findViewById<View>(R.id.btn_next).performClick()
        val tips = step1.findViewById<TextView>(R.id.tv_login_error_tips)
        idleUntil { tips.text.toString() == activity.getString(R.string.login_email_error_msg) }
        assertEquals(activity.getString(R.string.login_email_error_msg), tips.text.toString())
        assertEquals(0, pager(activity).currentItem)
    }

    @Test
    fun fiveWrongPasswordsLockTheAccountOnThisDevice() {
        val activity = openLogin()
        enterEmail(activity, "bob.ng@example.com")
        val tips = page(activity, 1).findViewById<TextView>(R.id.tv_login_pass_error_tips)
        repeat(5) {
            tips.text = ""
            enterPassword(activity, "wrong-$it")
            idleUntil { tips.text.isNotEmpty() }
        }
        assertTrue(DeviceLocker("bob.ng@example.com").isLocked())
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)

        // while locked even the right password is not sent
        enterPassword(activity, "welcome2")
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(0, succeeded)
        assertNull(GlobalHelper.user)
    }

    @Test
    fun lockLastsFifteenMinutesAndASuccessClearsTheCount() {
        var clock = 1_000_000L
        DeviceLocker.now = { clock }
        val locker = DeviceLocker("cara.diaz@example.com")
        var popups = 0
        repeat(4) { locker.isLocked { popups++ } }
        assertFalse(locker.isLocked())
        locker.clear()
        repeat(4) { locker.isLocked { popups++ } }
        assertFalse(locker.isLocked())
        locker.isLocked { popups++ }
        assertTrue(locker.isLocked())
        assertEquals(1, popups)
        assertEquals("15 minutes", locker.durationUnlockedTime())
        clock += 14 * 60 * 1000L
        assertTrue(locker.isLocked())
        assertEquals("1 minute", locker.durationUnlockedTime())
        clock += 60 * 1000L
        assertFalse(locker.isLocked())
    }
}
