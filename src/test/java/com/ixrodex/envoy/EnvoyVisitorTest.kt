package com.ixrodex.envoy

import com.ixrodex.TestSession
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime

/**
 * Job 41: visitor management from its router link against the visitor service stand-in: sign-in
 * refused and accepted, inviting a visitor (a bad email refused), and the invites listed by date.
 */
@RunWith(RobolectricTestRunner::class)
class EnvoyVisitorTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn("ann.lee@example.com", "campus-harbor")

    private fun page(): VisitorMainFragment {
        val intent = RouterActivity.intent(RuntimeEnvironment.getApplication(), SimpleRouter.P_VISITOR, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil { activity.topFragment is VisitorMainFragment }
        return activity.topFragment as VisitorMainFragment
    }

    private fun visitors(page: VisitorMainFragment): List<String> {
        val adapter = page.render.multiTypeAdapter
        // A visitor row holds the invite's JSON, a date header its day.
        return (0 until adapter.itemCount).map { adapter.getNode(it).raw.toString() }
            .mapNotNull { Regex("\"full-name\":\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
    }

    @Test
    fun signInInviteAndListVisitors() {
        val page = page()
        val core = page.envoyCore
        assertNull(runBlocking { core.getToken("ann.lee@example.com", "wrong") })
        assertNotNull(runBlocking { core.getToken("ann.lee@example.com", "visitors1") })

        val tomorrow = ZonedDateTime.now().plusDays(1).withHour(10).withMinute(0)
        assertNull(runBlocking { core.invite("Lena Ortiz", "not-an-email", tomorrow, "", true) })
        assertNotNull(runBlocking { core.invite("Lena Ortiz", "lena.ortiz@example.org", tomorrow, "Lab tour", true) })
        runBlocking { core.invite("Omar Haddad", "omar@example.org", tomorrow.plusDays(2), "", false) }

        page.refreshInvitorList()
        TestSession.idleUntil { visitors(page).isNotEmpty() }
        assertTrue(visitors(page).containsAll(listOf("Lena Ortiz", "Omar Haddad")))
        // Visitors sit under one date header per arrival day, in arrival order.
        val order = visitors(page)
        assertTrue(order.indexOf("Lena Ortiz") < order.indexOf("Omar Haddad"))
    }

    @Test
    fun theSignInCodeOfTheServicesPageGivesAToken() {
        val core = page().envoyCore
        assertNull(runBlocking { core.getTokenByAuthCode("no-such-code") })
        assertEquals("Bearer", runBlocking { core.getTokenByAuthCode("code-ann-harbor") }!!.get("token_type").asString)
    }
}
