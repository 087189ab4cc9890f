package com.ixrodex.core

import com.ixrodex.api.BasicApi
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.basic.BusinessApp
import com.ixrodex.main.source.meetings.entities.Meeting
import com.ixrodex.user.source.entities.UserEntity
import com.ixrodex.utils.GlobalHelper
import android.provider.Settings
import com.google.gson.JsonObject
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.melvetix.common.base.BasicActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import retrofit2.http.GET

/**
 * The session and the API layer of the new code: GlobalHelper keeps the signed-in user, BasicApi
 * talks to the server the setting names with the session's headers, a failed reply takes the
 * error path, and a refused session signs the user out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApp::class)
class CoreSessionTest {

    private class PingApi : BasicApi<PingApi.Service>(Service::class.java) {
        interface Service {
            @GET("/m/ping")
            fun ping(): Single<ApiResponse<JsonObject>>
        }
    }

    private fun signIn() {
        GlobalHelper.user = UserEntity().apply {
            userId = "u-1"
            token = "tok-1"
            email = "ada@example.com"
            firstName = "Ada"
            lastName = "Lovelace"
        }
        GlobalHelper.meeting = Meeting().apply { id = "m-1" }
    }

    @Before
    fun clean() {
        // A device always has an ANDROID_ID (the device id the headers carry); Robolectric has none.
        Settings.Secure.putString(BusinessApp.instance().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        GlobalHelper.notiyCleanCache()
    }

    @After
    fun signOut() = GlobalHelper.notiyCleanCache()

    @Test
    fun keepsTheSignedInUserUntilTheSessionIsCleared() {
        val changes = mutableListOf<Pair<String?, String?>>()
        GlobalHelper.addOnUserUpdatedListener(object : GlobalHelper.OnUserUpdatedListener {
            override fun onUserUpdated(old: UserEntity?, entity: UserEntity?) {
                changes.add(old?.userId to entity?.userId)
            }
        }, androidx.lifecycle.ProcessLifecycleOwner.get())
        signIn()

        val stored = BusinessApp.instance().getSharedPreferences("global_helper", 0).getString("user", null)
        assertTrue(stored!!.contains("tok-1"))
        assertEquals("tok-1", GlobalHelper.user?.token)
        assertTrue(GlobalHelper.ifHasCompleteProfile("ADA@example.com"))

        GlobalHelper.notiyCleanCache()
        assertNull(GlobalHelper.user)
        assertNull(GlobalHelper.meeting)
        assertNull(BusinessApp.instance().getSharedPreferences("global_helper", 0).getString("user", null))
        assertEquals(listOf<Pair<String?, String?>>(null to "u-1", "u-1" to null), changes)
    }

    @Test
    fun sendsTheSessionHeadersToTheServerOfTheSetting() {
        signIn()
        LocalServer(200, """{"result":"succeeded","data":{"pong":true}}""").use { server ->
            val data = PingApi().getApi().ping().toApiEntity().blockingGet()
            assertTrue(data["pong"].asBoolean)
            val headers = server.requests.single()
            assertEquals("tok-1", headers["cx-token"])
            assertEquals("tok-1", headers["cx_token"])
            assertEquals("u-1", headers["cx-user-id"])
            assertEquals("m-1", headers["cx-meeting-id"])
            assertEquals(BusinessApp.uuid(), headers["cx-deviceid"])
        }
    }

    @Test
    fun aFailedReplyEndsInTheServersError() {
        signIn()
        LocalServer(400, """{"result":"failed","error":"The room is already booked"}""").use {
            val errors = PingApi().getApi().ping().toApiEntity().test().errors()
            assertEquals("The room is already booked", errors.single().message)
        }
    }

    @Test
    fun aRefusedSessionSignsTheUserOut() {
        signIn()
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        LocalServer(401, """{"result":"failed","error":"Unauthorized"}""").use {
            // a refused session ends the request in an error
            assertEquals(1, PingApi().getApi().ping().toApiEntity().test().errors().size)
        }
        ShadowLooper.idleMainLooper()
        assertNull(GlobalHelper.user)
        assertEquals(
            "com.ixrodex.splash.launch.LaunchActivity",
            shadowOf(activity).nextStartedActivity.component?.className
        )
    }
}
