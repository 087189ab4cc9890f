/*
 * Follows a first sign-in from LaunchActivity to the profile step and on to MecActivity against
 * the test backend, building each activity from the intent the previous one started. Before
 * launch, it adds an SSO link and suffix to the server's config and clears the app's cache, so
 * that sign-in reads the new config. It also grants location permission so that launch does not
 * stop to ask for it. It then checks that CXGlobalTools sees the loaded terms version and SSO
 * setting, and that the submitted names reach the user's server record.
 */
package com.v6.ui.firstLogin

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.mec.MecActivity
import com.ixrodex.splash.launch.LaunchActivity
import com.ixrodex.user.ui.login.LoginActivity
import com.ixrodex.utils.GlobalHelper
import com.v6.utils.CXGlobalTools
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * Completing the profile after the first sign-in (job 3): from the start, a seeded user without a name signs in,
 * is sent to the profile step instead of the chooser, and goes on to the chooser once the names reach the server.
 * On the way the older code reads the server's config (terms version, SSO link) as the newer code loaded it.
 */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Waits until some activity has been started, then idles a few more rounds so that starts
     * queued behind it also happen. It drains the started intents and returns the last one, the
     * screen the flow ended on.
     */
    private fun next(): Intent {
        TestSession.idleUntil { app.peekNextStartedActivity() != null }
        repeat(5) { TestSession.idle() }
        var last: Intent? = null
        // nextStartedActivity removes each intent it returns, so the loop empties the queue and
        // keeps the final intent; the !! fails if none was started.
        while (true) last = app.nextStartedActivity ?: break
        return last!!
    }

    @Test
    fun aFirstSignInWithoutANameCompletesTheProfileThenGoesToTheChooser() {
        Backend.store().single("config").apply {
            addProperty("ssoLink", "https://sso.example/authorize")
            add("ssoSubffix", JsonArray().apply { add("@sso.example.com") })
        }
        GlobalHelper.notiyCleanCache()
        app.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // One second of main-looper time lets the launch screen's delayed work run. A dialog it
        // shows is confirmed afterwards only if one is present.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog()?.findViewById<View>(com.melvetix.R.id.inf_alert_dialog_positive)?.performClick()
        val login = next()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)

        val activity = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        TestSession.idle()
        activity.findViewById<View>(R.id.btn_start).performClick()
        // The pager holding the email and password steps exists only after the start button's
        // click has been handled.
        TestSession.idleUntil { activity.findViewById<ViewPager>(R.id.noScrollViewPager) != null }
        val pager = activity.findViewById<ViewPager>(R.id.noScrollViewPager)
        pager.findViewById<EditText>(R.id.edt_email).setText("eve.new@example.com")
        pager.findViewById<CheckBox>(R.id.step1_login_term_check).isChecked = true
        pager.findViewById<View>(R.id.btn_next).performClick()
        TestSession.idleUntil { pager.currentItem == 1 }
        pager.findViewById<EditText>(R.id.edt_pass).setText("welcome5")
        pager.findViewById<View>(R.id.step2_btn_next).performClick()
        val profile = next()
        assertEquals(CompeletProfileActivity::class.java.name, profile.component!!.className)
        // These reads happen after sign-in has loaded the server's config: the terms version comes
        // back as 1, and useSSO is true with the link and suffix added above.
        assertEquals(1f, CXGlobalTools.getLocalTermVersion())
        assertTrue(CXGlobalTools.useSSO())

        val step = Robolectric.buildActivity(CompeletProfileActivity::class.java, profile).setup().get()
        TestSession.idle()
        step.findViewById<EditText>(R.id.edt_firstName).setText("Eve")
        step.findViewById<EditText>(R.id.edt_lastName).setText("Stone")
        step.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(MecActivity::class.java.name, next().component!!.className)
        val stored = Backend.store().find("users", "userId", "user-eve")
        assertEquals("Eve Stone", stored["firstName"].asString + " " + stored["lastName"].asString)
    }
}
