package com.ixrodex.newstest

import android.os.Looper
import com.ixrodex.backend.Backend
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import io.reactivex.Observable
import io.reactivex.Single
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The seeded session the news, stream, chat and content tests run in: the backend stand-in on
 * localhost, the seeded user signed in, in the meeting meeting-summit.
 */
object NewsSession {

    fun startBackend() {
        System.setProperty(BasicConfiguration.API_URL_PROPERTY, Backend.start(0))
    }

    fun stopBackend() {
        Backend.stop()
        System.clearProperty(BasicConfiguration.API_URL_PROPERTY)
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    fun idleUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        check(cond()) { "timed out" }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)

    fun <T : Any> await(single: Single<T>): T {
        var value: T? = null
        var error: Throwable? = null
        single.subscribe({ value = it }, { error = it })
        idleUntil { value != null || error != null }
        error?.let { throw it }
        return value!!
    }

    fun <T : Any> await(observable: Observable<T>): T = await(observable.firstOrError())

    /** Signs the seeded user in and opens the meeting as the server describes it. */
    fun signIn(email: String = "ann.lee@example.com", meetingId: String = "meeting-summit") {
        GlobalHelper.notiyCleanCache()
        await(UserApi().login(email, "welcome1"))
        GlobalHelper.meeting = await(MeetingsApi().meeting(meetingId))
    }
}
