package com.ixrodex.splash.launch

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.splash.launch.interceptors.IfShouldVideoInterceptor
import com.ixrodex.splash.launch.interceptors.Interceptor
import com.ixrodex.splash.launch.interceptors.InterceptorChain
import com.ixrodex.splash.launch.interceptors.Target
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * The splash and its interceptor chain (job 1) and the version check (job 54), on the manifest's application.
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

    private var reached = 0

    @Before
    fun setUp() {
        GlobalHelper.notiyCleanCache()
        LaunchActivity.onAfterLaunch { reached++ }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        LaunchActivity.onAfterLaunch { }
    }

    private fun launch(): LaunchActivity {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return activity
    }

    /** Answers the prompts the first start shows (permission description, background location). */
    private fun answerPrompts() {
        repeat(3) {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                ?.findViewById<View>(com.melvetix.R.id.inf_alert_dialog_positive)?.performClick()
            TestSession.idle()
        }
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
    fun anInterceptorThatDoesNotProceedStopsTheStart() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).create().get()
        var target = false
        val chain = InterceptorChain(activity, object : Target {
            override fun proceed() {
                target = true
            }
        })
        chain.addInterceptor(object : Interceptor() {
            override fun intercept(chain: InterceptorChain) {}
        })
        chain.proceed()
        assertFalse(target)
    }
}
