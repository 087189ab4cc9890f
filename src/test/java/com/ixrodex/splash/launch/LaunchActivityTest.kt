package com.ixrodex.splash.launch

import android.Manifest
import android.os.Looper
import com.ixrodex.backend.Backend
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.splash.launch.interceptors.IfShouldVideoInterceptor
import com.ixrodex.splash.launch.interceptors.Interceptor
import com.ixrodex.splash.launch.interceptors.InterceptorChain
import com.ixrodex.splash.launch.interceptors.Target
import com.ixrodex.user.ui.login.LoginActivity
import com.ixrodex.utils.GlobalHelper
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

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

    /** Runs the main looper until cond holds, letting background requests finish meanwhile. */
    private fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    @Test
    fun chainRunsInterceptorsInOrderThenTheTarget() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val ran = ArrayList<String>()
        val chain = InterceptorChain(activity, object : Target {
            override fun proceed() {
                ran.add("target")
            }
        })
        fun step(name: String) = object : Interceptor() {
            override fun intercept(chain: InterceptorChain) {
                ran.add(name)
                chain.proceed()
            }
        }
        chain.addInterceptor(step("description"))
        chain.addInterceptor(step("background"))
        val merged = IfShouldVideoInterceptor()
        merged.merge(step("configure"))
        merged.merge(step("profile"))
        chain.addInterceptor(merged)
        chain.proceed()
        assertEquals(listOf("description", "background", "configure", "profile", "target"), ran)
    }

    @Test
    fun newUserEndsOnTheSignInScreenWithTheServerConfigLoaded() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        GlobalHelper.notiyCleanCache()
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

        // first start: the permission description comes first
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        dialog.findViewById<android.view.View>(com.melvetix.R.id.inf_alert_dialog_positive).performClick()

        idleUntil { shadowOf(activity).nextStartedActivity?.also { next ->
            assertEquals(LoginActivity::class.java.name, next.component?.className)
        } != null }
        assertTrue(activity.isFinishing)
        assertNotNull(GlobalHelper.config)
        assertEquals("https://portal.example/terms", GlobalHelper.config!!.terms.appTermsOfUseLink)
    }
}
