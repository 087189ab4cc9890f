/*
 * Tests the session object GlobalHelper and the BasicApi layer against a backend started once for
 * the class, with a sign-in before each test and the session cleared after it. A private
 * SessionApi declares three bare endpoints, so requests carry exactly the headers BasicApi adds,
 * with no feature API in between. The tests cover the stored user and its change listeners, the
 * token and meeting headers, and error replies converted by toApiEntity. They also cover tracked
 * events and crash logs landing in the backend's store, and a 401 clearing the user and routing to
 * the launch screen.
 */
package com.ixrodex.core

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.api.entity.errorMessage
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.basic.BusinessApp
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import io.reactivex.Single
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET

/**
 * The session and the API layer of the new code against the backend stand-in: GlobalHelper keeps
 * the signed-in user, BasicApi sends the session's headers, an error reply takes the error path,
 * and a refused session signs the user out.
 */
@RunWith(RobolectricTestRunner::class)
class CoreSessionTest {

    /**
     * Service is passed to BasicApi as the Retrofit interface; getApi() in the tests returns a
     * client for it.
     */
    private class SessionApi : BasicApi<SessionApi.Service>(Service::class.java) {
        interface Service {
            @GET("/m/profile/")
            fun profile(): Single<JsonObject>

            @GET("/m/sponsors/")
            fun sponsors(): Single<JsonArray>

            /**
             * This endpoint is wrapped in ApiResponse and called without an id, so the reply is an
             * error body that toApiEntity must turn into an error.
             */
            @GET("/m/meeting/")
            fun meeting(): Single<ApiResponse<JsonObject>>
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    /**
     * GlobalHelper is shared state, so clearing it after every test keeps one test's user or
     * meeting from leaking into the next.
     */
    @After
    fun signOut() = GlobalHelper.notiyCleanCache()

    @Test
    fun keepsTheSignedInUserUntilTheSessionIsCleared() {
        // Each update is recorded as an old and new email pair: setting the same user back yields
        // one pair with equal emails, and clearing yields one pair ending in null.
        val changes = mutableListOf<Pair<String?, String?>>()
        GlobalHelper.addOnUserUpdatedListener(object : GlobalHelper.OnUserUpdatedListener {
            override fun onUserUpdated(old: UserEntity?, entity: UserEntity?) {
                changes.add(old?.email to entity?.email)
            }
        }, androidx.lifecycle.ProcessLifecycleOwner.get())
        val user = GlobalHelper.user!!
        assertTrue(user.token.isNotEmpty())
        // Writing the same user back still notifies listeners and saves the user to preferences,
        // which the prefs check below relies on.
        GlobalHelper.user = user
        // kept on the device too
        val prefs = BusinessApp.instance().getSharedPreferences("global_helper", 0)
        assertTrue(prefs.getString("user", null)!!.contains(user.token))

        GlobalHelper.notiyCleanCache()
        assertNull(GlobalHelper.user)
        assertNull(GlobalHelper.meeting)
        assertNull(prefs.getString("user", null))
        assertEquals(listOf("ann.lee@example.com" to "ann.lee@example.com", "ann.lee@example.com" to null), changes)
    }

    @Test
    fun sendsTheSessionHeadersToTheServerOfTheSetting() {
        val api = SessionApi().getApi()
        // the token header names the user
        assertEquals("ann.lee@example.com", api.profile().blockingGet()["email"].asString)
        // the meeting header picks the meeting's sponsors
        assertEquals(2, api.sponsors().blockingGet().size())
        // Changing the meeting changes the header, and passing the cache window makes the second
        // sponsors read go to the server, which has no sponsors for that meeting.
        GlobalHelper.meeting = Meeting(id = "campus-harbor")
        TestSession.pastHttpCache()
        assertEquals(0, api.sponsors().blockingGet().size())
    }

    @Test
    fun anErrorReplyEndsInTheServersError() {
        val error = SessionApi().getApi().meeting().toApiEntity().test().await().errors().single()
        assertEquals("Missing parameter id", errorMessage(error))
    }

    @Test
    fun aTrackedEventReachesTheServersMetrics() {
        TestSession.await(com.ixrodex.main.source.meetings.source.MeetingsApi().meeting("meeting-summit"))
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        // Opening a page in the in-app browser is a tracked event.
        com.tool.WebActivity.go(activity, "https://portal.example/terms", "Terms of Use")
        // Scans every stored metrics batch for the first event named view_browser; the result
        // stays null until the app has sent it.
        val sent = { Backend.store().all("metrics").flatMap { it["events"].asJsonArray }.map { it.asJsonObject }.firstOrNull { it["eventName"].asString == "view_browser" } }
        TestSession.idleUntil { sent() != null }
        assertEquals("Harbor Tech Summit 2025", sent()!!["meeting_name"].asString)
        assertEquals("https://portal.example/terms", sent()!!["url"].asString)
    }

    @Test
    fun aCrashReportReachesTheServerWithoutASignIn() {
        // Clearing the session first shows that the crash service is reached without a token.
        GlobalHelper.notiyCleanCache()
        // what CrashHander2 sends for an uncaught exception, on its own service
        val call = com.cyrozo.ixrodex.temp.CrashHander2.api.crashLog(
            com.ixrodex.AppConfig.END_POINT + "/crashLog", "sampleclient", "", "robolectric", "v7.2.205:950736",
            "java.lang.IllegalStateException: boom"
        )
        assertTrue(call.execute().isSuccessful)
        val stored = Backend.store().all("crashLogs").single()
        assertEquals("java.lang.IllegalStateException: boom", stored["stack"].asString)
        assertEquals("robolectric", stored["device"].asString)
    }

    @Test
    fun aRefusedSessionSignsTheUserOut() {
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        // The user object is changed in place and assigned back, so the stored user now sends an
        // expired token.
        GlobalHelper.user = GlobalHelper.user!!.apply { token = "expired" }
        assertEquals(401, (SessionApi().getApi().profile().test().await().errors().single() as retrofit2.HttpException).code())
        // The sign-out follows the 401 asynchronously, so the test idles until the user is gone
        // before checking the launch intent.
        TestSession.idleUntil { GlobalHelper.user == null }
        assertEquals(
            "com.ixrodex.splash.launch.LaunchActivity",
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }
}
