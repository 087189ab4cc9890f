/*
 * Tests the splash start under Robolectric against the shared backend. Two tests build an
 * InterceptorChain directly to check its ordering and stopping rules; the others launch
 * LaunchActivity and read which activities it started. Before each test, setUp clears the cache
 * through GlobalHelper and grants both location permissions, so location is already granted when a
 * start runs. launch first drains intents left from earlier starts and started collects the new
 * ones, so each test sees only what its own start opened.
 */
package com.ixrodex.splash.launch

import android.Manifest
import android.os.Looper
import android.view.View
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.mec.MecActivity
import com.ixrodex.splash.launch.interceptors.IfShouldVideoInterceptor
import com.ixrodex.splash.launch.interceptors.Interceptor
import com.ixrodex.splash.launch.interceptors.InterceptorChain
import com.ixrodex.splash.launch.interceptors.Target
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.user.ui.login.LoginActivity
import com.ixrodex.utils.GlobalHelper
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
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The splash and its interceptor chain (job 1) and the version check (job 54), on the manifest's application: the
 * whole first start of a new user is StartApp's walk; here the chain's rules and the start's branches.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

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
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Launches the splash and answers the first-start prompt (the permission description). */
    private fun launch() {
        // nextStartedActivity removes one intent per call, so looping until null empties the
        // record.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // Idles the main looper for one simulated second so the start can show its prompt. The
        // prompt may be absent, hence the safe calls, and it is confirmed only while it is still
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(com.melvetix.R.id.inf_alert_dialog_positive)?.performClick()
    }

    /** The screens the start goes on to, once the looper has settled. */
    private fun started(): List<String?> {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the first intent in place, so it is still collected below. The ten extra
        // idles let later starts fire, so a repeated start would show up as a duplicate entry.
        TestSession.idleUntil { app.peekNextStartedActivity() != null }
        repeat(10) { TestSession.idle() }
        val all = ArrayList<String?>()
        // The elvis break ends the loop at the first null, and the list keeps the intents in start
        // order.
        while (true) all.add(app.nextStartedActivity?.component?.className ?: break)
        return all
    }

    @Test
    fun chainRunsInterceptorsInOrderThenTheTarget() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        val ran = ArrayList<String>()
        val chain = InterceptorChain(activity, object : Target {
            override fun proceed() {
                ran.add("target")
            }
        })
        // Each step records its name and then proceeds, so the list shows the order in which steps
        // ran.
        fun step(name: String) = object : Interceptor() {
            override fun intercept(chain: InterceptorChain) {
                ran.add(name)
                chain.proceed()
            }
        }
        chain.addInterceptor(step("description"))
        chain.addInterceptor(step("background"))
        // Steps merged into IfShouldVideoInterceptor are expected to run in merge order at that
        // interceptor's place in the chain, between background and the target.
        val merged = IfShouldVideoInterceptor()
        merged.merge(step("configure"))
        merged.merge(step("profile"))
        chain.addInterceptor(merged)
        chain.proceed()
        assertEquals(listOf("description", "background", "configure", "profile", "target"), ran)
    }

    @Test
    fun anInterceptorThatDoesNotProceedStopsTheStart() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        var target = false
        val chain = InterceptorChain(activity, object : Target {
            override fun proceed() {
                target = true
            }
        })
        chain.addInterceptor(object : Interceptor() {
            // An empty intercept never calls proceed, so the chain ends there and the target is
            // not reached.
            override fun intercept(chain: InterceptorChain) {}
        })
        chain.proceed()
        assertFalse(target)
    }

    @Test
    fun aBuildBelowTheServersMinimumVersionStopsWithAnUpdatePrompt() {
        // The backend's stored version record is changed in place. The old minimum is read first
        // and written back in finally, so a failed assertion does not leave the raised minimum for
        // later tests.
        val version = Backend.store().single("version")
        val min = version.get("androidMinVersion").asString
        version.addProperty("androidMinVersion", "5.0.1")
        try {
            launch()
            TestSession.idleUntil { ShadowDialog.getLatestDialog().isShowing }
            TestSession.idle()
            // No activity may have started while the update prompt is up.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        } finally {
            version.addProperty("androidMinVersion", min)
        }
    }

    @Test
    fun aStartWithoutASessionOpensTheLoginOnce() {
        launch()
        assertEquals(listOf(LoginActivity::class.java.name), started())
    }

    @Test
    fun aStoredSessionIsKeptOnlyWhileTheServerAcceptsIt() {
        // A stored user with a token the server does not accept. The start is expected to reach
        // login but not MecActivity, and to clear GlobalHelper.user.
        GlobalHelper.user = UserEntity().apply {
            email = "ann.lee@example.com"
            token = "no-such-token"
        }
        launch()
        val refused = started()
        // The list of started screens is the failure message. Membership is checked instead of
        // equality, so other screens may appear as well.
        assertTrue(refused.toString(), LoginActivity::class.java.name in refused && MecActivity::class.java.name !in refused)
        assertNull(GlobalHelper.user)

        // With an accepted session stored by signIn, the same start must go only to MecActivity
        // and keep the stored user.
        TestSession.signIn()
        launch()
        assertEquals(listOf(MecActivity::class.java.name), started())
        assertEquals("ann.lee@example.com", GlobalHelper.user?.email)
    }
}
