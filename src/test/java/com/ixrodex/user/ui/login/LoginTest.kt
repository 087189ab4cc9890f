package com.ixrodex.user.ui.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.TestSession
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

/**
 * Sign-in (job 2) against the backend stand-in: an unknown email stays on the email page; five failures lock
 * the account on this device for fifteen minutes and a success clears the count.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    @Before
    fun setUp() {
        GlobalHelper.notiyCleanCache()
    }

    @After
    fun tearDown() {
        DeviceLocker.now = { System.currentTimeMillis() }
    }

    /** The sign-in screen on its email page, with the server config loaded as the launch does. */
    private fun openLogin(): LoginActivity {
        TestSession.await(ConfigApi().config())
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestSession.idle()
        activity.findViewById<View>(R.id.btn_start).performClick()
        TestSession.idleUntil { activity.findViewById<DurationViewPager>(R.id.noScrollViewPager) != null }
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
        TestSession.idleUntil { pager(activity).currentItem == 1 }
    }

    private fun enterPassword(activity: LoginActivity, password: String) {
        val step2 = page(activity, 1)
        step2.findViewById<EditText>(R.id.edt_pass).setText(password)
        step2.findViewById<View>(R.id.step2_btn_next).performClick()
    }

    @Test
    fun unknownEmailStaysOnTheEmailPage() {
        val activity = openLogin()
        val step1 = page(activity, 0)
        step1.findViewById<EditText>(R.id.edt_email).setText("nobody@example.com")
        step1.findViewById<CheckBox>(R.id.step1_login_term_check).isChecked = true
        step1.findViewById<View>(R.id.btn_next).performClick()
        val tips = step1.findViewById<TextView>(R.id.tv_login_error_tips)
        TestSession.idleUntil { tips.text.toString() == activity.getString(R.string.login_email_error_msg) }
        assertEquals(0, pager(activity).currentItem)
    }

    @Test
    fun theLockLastsFifteenMinutesAndASuccessClearsTheCount() {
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
