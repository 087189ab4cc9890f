/*
 * Runs the sign-in flow in Robolectric against the test backend, checking both what each screen
 * shows and which activity it starts next. openLogin awaits the server config and taps the start
 * button so the page pager exists. page locates a pager page by the field it contains, and
 * enterEmail and enterPassword fill in and submit those pages. Tests that change the backend's
 * config entry put it back in finally. The lock test swaps DeviceLocker.now for a fake clock, and
 * tearDown restores the real one.
 */
package com.ixrodex.user.ui.login

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.mec.MecActivity
import com.ixrodex.sso.SSOActivity
import com.ixrodex.main.source.config.source.ConfigApi
import com.ixrodex.splash.launch.LaunchActivity
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.widget.DurationViewPager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in (job 2) against the backend stand-in: the email page holds back unaccepted terms and an unknown email; a
 * wrong password is refused on the password page and the right one goes on to the chooser; "forgot password" opens
 * the server's reset page, or without one the app's own page that asks the server to mail a reset link; five
 * failures lock the account on this device for fifteen minutes and a success clears the count; a single sign-on
 * token the server refuses leaves the user signed out on the email page with the server's message; after Log Out in
 * the event home's side menu the sign-in screen still has the server config (terms box, footer, single sign-on).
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
        // Runs before every test, and the assertions on GlobalHelper.user being null or set depend
        // on each test starting from this call.
        GlobalHelper.notiyCleanCache()
    }

    @After
    fun tearDown() {
        // DeviceLocker.now is assigned through the class, so a fake clock left in place would
        // freeze lock timing for later tests in the same run.
        DeviceLocker.now = { System.currentTimeMillis() }
    }

    /** The sign-in screen on its email page, with the server config loaded as the launch does. */
    private fun openLogin(): LoginActivity {
        // The config is awaited before the activity is built, so the screen reads loaded settings
        // such as the terms box and the reset link.
        TestSession.await(ConfigApi().config())
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestSession.idle()
        // The pager exists only after the start button is tapped, hence the wait for it to be
        // found.
        activity.findViewById<View>(R.id.btn_start).performClick()
        TestSession.idleUntil { activity.findViewById<DurationViewPager>(R.id.noScrollViewPager) != null }
        return activity
    }

    private fun pager(activity: LoginActivity) = activity.findViewById<DurationViewPager>(R.id.noScrollViewPager)

    /**
     * Pager children need not be in position order, so a page is chosen by the field it contains:
     * the email field for 0, the password field for any other position.
     */
    private fun page(activity: LoginActivity, position: Int): View =
        (0 until pager(activity).childCount).map { pager(activity).getChildAt(it) }
            .first { it.findViewById<View>(if (position == 0) R.id.edt_email else R.id.edt_pass) != null }

    private fun enterEmail(activity: LoginActivity, email: String) {
        val step1 = page(activity, 0)
        step1.findViewById<EditText>(R.id.edt_email).setText(email)
        // The terms box must be ticked, otherwise the email page stops on the terms tip, as the
        // first test shows.
        step1.findViewById<CheckBox>(R.id.step1_login_term_check).isChecked = true
        step1.findViewById<View>(R.id.btn_next).performClick()
        TestSession.idleUntil { pager(activity).currentItem == 1 }
    }

    private fun enterPassword(activity: LoginActivity, password: String) {
        val step2 = page(activity, 1)
        step2.findViewById<EditText>(R.id.edt_pass).setText(password)
        // Nothing is awaited here, because each caller waits for the outcome it expects: an error
        // tip or a started activity.
        step2.findViewById<View>(R.id.step2_btn_next).performClick()
    }

    @Test
    fun theEmailPageHoldsBackUnacceptedTermsAndAnUnknownEmail() {
        val activity = openLogin()
        val step1 = page(activity, 0)
        val tips = step1.findViewById<TextView>(R.id.tv_login_error_tips)
        step1.findViewById<EditText>(R.id.edt_email).setText("ann.lee@example.com")
        step1.findViewById<View>(R.id.btn_next).performClick()
        // An unticked box is caught locally, so the tip is set at once with no idling.
        assertEquals(activity.getString(R.string.login_term_of_use), tips.text.toString())

        step1.findViewById<EditText>(R.id.edt_email).setText("nobody@example.com")
        step1.findViewById<CheckBox>(R.id.step1_login_term_check).isChecked = true
        step1.findViewById<View>(R.id.btn_next).performClick()
        // An unknown email needs a round trip to the server, so the test waits for the tip and
        // then checks the pager never left page 0.
        TestSession.idleUntil { tips.text.toString() == activity.getString(R.string.login_email_error_msg) }
        assertEquals(0, pager(activity).currentItem)
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneGoesOnToTheChooser() {
        val activity = openLogin()
        // the start's button, the email field and the email page's button say what they are for
        val step1 = page(activity, 0)
        assertEquals(listOf("Sign in", "E-mail", "Next"), listOf(activity.findViewById<TextView>(R.id.btn_start).text,
            step1.findViewById<EditText>(R.id.edt_email).hint, step1.findViewById<TextView>(R.id.btn_next).text).map { "$it" })
        enterEmail(activity, "ann.lee@example.com")
        enterPassword(activity, "not-the-password")
        val tips = page(activity, 1).findViewById<TextView>(R.id.tv_login_pass_error_tips)
        // The tip text comes from the server, so the test only requires it to be shown and
        // non-empty.
        TestSession.idleUntil { tips.visibility == View.VISIBLE && tips.text.isNotEmpty() }
        assertNull(GlobalHelper.user)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        assertNull(started.nextStartedActivity)

        enterPassword(activity, "welcome1")
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured within the
        // same poll; a second call would lose it.
        TestSession.idleUntil { started.nextStartedActivity?.also { next = it } != null }
        assertEquals(MecActivity::class.java.name, next!!.component!!.className)
        assertTrue(GlobalHelper.user!!.token.isNotEmpty())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTapOnTheShownSignInButtonOfThePasswordPageSignsIn() {
        val activity = openLogin()
        enterEmail(activity, "ann.lee@example.com")
        // the card turns over (the screen's frames move the pager) until the password page is shown
        TestSession.idleUntil { pager(activity).computeScroll(); pager(activity).scrollX == pager(activity).width }
        page(activity, 1).findViewById<EditText>(R.id.edt_pass).setText("welcome1")
        // a finger on the middle of the shown button, through the window as a person's touch goes
        val button = page(activity, 1).findViewById<View>(R.id.step2_btn_next)
        // The tap lands at the button's centre in window coordinates: a 320×48 button at (40, 600)
        // gives (200, 624).
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val x = at[0] + button.width / 2f
        val y = at[1] + button.height / 2f
        val time = SystemClock.uptimeMillis()
        // Down and up go to the decor view, so the window's own hit testing picks the target, and
        // anything covering the button would take the tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        val started = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        TestSession.idleUntil { started.nextStartedActivity?.also { next = it } != null }
        assertEquals(MecActivity::class.java.name, next!!.component!!.className)
        assertTrue(GlobalHelper.user!!.token.isNotEmpty())
    }

    @Test
    fun forgotPasswordOpensTheServersResetPageOrTheAppsOwn() {
        val activity = openLogin()
        enterEmail(activity, "bob.ng@example.com")
        page(activity, 1).findViewById<View>(R.id.login_forgot_pwd).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val browser = started.nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        assertEquals("https://portal.example/forgot", browser.getStringExtra("BROWSER_URI"))

        // An empty link in the config should make the app open its own reset page; finally puts
        // the link back for the other tests.
        val config = Backend.store().single("config")
        config.addProperty("forgotPasswordLink", "")
        try {
            // openLogin awaits the config again, so the new screen sees the emptied link.
            val again = openLogin()
            enterEmail(again, "bob.ng@example.com")
            page(again, 1).findViewById<View>(R.id.login_forgot_pwd).performClick()
            val own = started.nextStartedActivity
            assertEquals(ForgotPassWordActivity::class.java.name, own.component!!.className)
            // The started intent is only recorded, so the test builds ForgotPassWordActivity from
            // it to run the page.
            val forgot = Robolectric.buildActivity(ForgotPassWordActivity::class.java, own).setup().get()
            val sent = forgot.findViewById<TextView>(R.id.forgot_pwd_tips)
            TestSession.idleUntil { sent.visibility == View.VISIBLE }
            assertEquals(forgot.getString(R.string.login_forgot_pwd_sent), sent.text.toString())
        } finally {
            config.addProperty("forgotPasswordLink", "https://portal.example/forgot")
        }
    }

    @Test
    fun theAppsOwnForgotPasswordPageStaysWhenTheScreenIsRecreated() {
        // start puts the email in the intent, and the test picks that intent up to build the
        // screen.
        ForgotPassWordActivity.start("bob.ng@example.com", RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(ForgotPassWordActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        TestSession.idleUntil { screen.get().findViewById<TextView>(R.id.forgot_pwd_tips).visibility == View.VISIBLE }
        // a turn of the device makes the page again through its no-argument constructor
        screen.recreate()
        // The view is looked up again after recreate, because the old reference belongs to the
        // destroyed activity.
        val sent = screen.get().findViewById<TextView>(R.id.forgot_pwd_tips)
        TestSession.idleUntil { sent.visibility == View.VISIBLE }
        assertEquals(screen.get().getString(R.string.login_forgot_pwd_sent), sent.text.toString())
        // The recreated fragment must still hold the email from the intent.
        assertEquals("bob.ng@example.com", (screen.get().topFragment as ForgotPwdFragment).email)
    }

    @Test
    fun aRefusedSingleSignOnTokenLeavesTheUserSignedOutWithTheServersMessage() {
        val config = Backend.store().single("config")
        // The suffix matches the email domain, so any such address is sent to single sign-on.
        config.add("ssoSettings", JsonParser.parseString("[{\"emailSuffix\":\"@example.com\",\"link\":\"https://sso.example/authorize\"}]"))
        try {
            val activity = openLogin()
            val step1 = page(activity, 0)
            step1.findViewById<EditText>(R.id.edt_email).setText("cara.diaz@example.com")
            step1.findViewById<CheckBox>(R.id.step1_login_term_check).isChecked = true
            step1.findViewById<View>(R.id.btn_next).performClick()
            val started = shadowOf(RuntimeEnvironment.getApplication())
            // peek leaves the intent in place, so the next line can still take it.
            TestSession.idleUntil { started.peekNextStartedActivity() != null }
            val sso = Robolectric.buildActivity(SSOActivity::class.java, started.nextStartedActivity).setup().get()
            // the provider sends the page back with a token the server does not know
            val web = sso.findViewById<WebView>(R.id.sso_web_view)
            // The redirect is handed straight to the web view client with an access_token fragment
            // the server does not accept.
            shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://app.example/sso#access_token=not-a-token")
            val tips = step1.findViewById<TextView>(R.id.tv_login_error_tips)
            // Both conditions must hold: the sign-on page closes and the email page shows the
            // server's message.
            TestSession.idleUntil { sso.isFinishing && tips.text.toString() == "Invalid single sign-on token" }
            assertEquals(View.VISIBLE, tips.visibility)
            assertNull(GlobalHelper.user)
            assertNull(started.nextStartedActivity)
            assertEquals(0, pager(activity).currentItem)
        } finally {
            config.remove("ssoSettings")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun afterLogOutInTheSideMenuTheSignInScreenShowsTheTermsAndSendsASingleSignOnUserToSso() {
        val config = Backend.store().single("config")
        // Here the suffix is a whole address, so only that one user goes to single sign-on.
        config.add("ssoSettings", JsonParser.parseString("[{\"emailSuffix\":\"cara.diaz@example.com\",\"link\":\"https://sso.example/authorize\"}]"))
        try {
            // the launch of a signed-in user loads the config and goes on to the chooser
            TestSession.signIn()
            val started = shadowOf(RuntimeEnvironment.getApplication())
            // Location permissions are granted up front, so the launch does not stop to ask for
            // them.
            started.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            // Several idle passes let the launch's chained steps run; the dialog click is optional
            // because the dialog may not appear.
            repeat(5) { TestSession.idle() }
            ShadowDialog.getLatestDialog()?.findViewById<View>(com.melvetix.R.id.inf_alert_dialog_positive)?.performClick()
            // Each poll takes one started intent, so intents for other activities are dropped
            // until the chooser's appears.
            TestSession.idleUntil { started.nextStartedActivity?.component?.className == MecActivity::class.java.name }
            // the event home's side menu: Log Out, OK
            TestSession.logOutInTheSideMenu()

            var login: Intent? = null
            TestSession.idleUntil { started.nextStartedActivity?.also { login = it } != null }
            val activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
            TestSession.idle()
            // The footer's text shows the config is still loaded after logging out.
            assertEquals("Terms of Use", activity.findViewById<TextView>(R.id.slide_menu_footer_terms).text.toString())
            TestSession.tap(activity.findViewById(R.id.btn_start))
            TestSession.idleUntil { activity.findViewById<DurationViewPager>(R.id.noScrollViewPager) != null }
            val step1 = page(activity, 0)
            step1.findViewById<EditText>(R.id.edt_email).setText("cara.diaz@example.com")
            TestSession.tap(step1.findViewById(R.id.step1_login_term_check))
            TestSession.tap(step1.findViewById(R.id.btn_next))
            var next: Intent? = null
            TestSession.idleUntil { started.nextStartedActivity?.also { next = it } != null }
            assertEquals(SSOActivity::class.java.name, next!!.component!!.className)
        } finally {
            config.remove("ssoSettings")
        }
    }

    @Test
    fun theLockLastsFifteenMinutesAndASuccessClearsTheCount() {
        var clock = 1_000_000L
        DeviceLocker.now = { clock }
        val locker = DeviceLocker("cara.diaz@example.com")
        var popups = 0
        // Each call that passes a callback counts a failure here: four leave the account unlocked,
        // and clear resets the count.
        repeat(4) { locker.isLocked { popups++ } }
        assertFalse(locker.isLocked())
        locker.clear()
        repeat(4) { locker.isLocked { popups++ } }
        assertFalse(locker.isLocked())
        // The fifth failure after clearing locks the account, and the callback runs only once, on
        // locking.
        locker.isLocked { popups++ }
        assertTrue(locker.isLocked())
        assertEquals(1, popups)
        assertEquals("15 minutes", locker.durationUnlockedTime())
        // At 14 of 15 minutes, one minute is left; one more minute reaches 15 and the lock ends.
        clock += 14 * 60 * 1000L
        assertTrue(locker.isLocked())
        assertEquals("1 minute", locker.durationUnlockedTime())
        clock += 60 * 1000L
        assertFalse(locker.isLocked())
    }
}
