/*
 * Helpers the test classes call in a fixed order. startBackend in @BeforeClass publishes the
 * server's base URL as a system property, and signIn reads that URL, posts credentials and puts
 * the answer into GlobalHelper. stopBackend in @AfterClass undoes all of it and restarts RxJava's
 * schedulers. In between, idle, idleUntil and await advance the main looper so asynchronous work
 * and Rx results delivered on the main thread arrive. tap, pull and shown send touch events
 * through the window to views that are actually on screen.
 */
package com.ixrodex

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.MainPage
import com.ixrodex.main.source.meetings.source.MeetingsApi
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import com.ixrodex.backend.Backend
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.main.source.meetings.entities.Meeting
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixrodex.user.source.entities.UserEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.ixrodex.basic.BusinessApp
import com.ixrodex.utils.DeviceUuidFactory
import com.ixrodex.utils.GlobalHelper
import io.paperdb.Paper
import java.util.UUID
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The seeded session the tests run in: the backend stand-in on
 * localhost, a signed-in user and the meeting (meeting-summit) or campus they work in.
 */
object TestSession {

    /** The seeded users' passwords. */
    private val PASSWORDS = mapOf(
        "ann.lee@example.com" to "welcome1",
        "bob.ng@example.com" to "welcome2",
        "cara.diaz@example.com" to "welcome3",
        "dev.patel@example.com" to "welcome4"
    )

    /**
     * The base URL returned by Backend.start becomes the API property, which signIn later extends
     * with its path.
     */
    fun startBackend() {
        System.setProperty(BasicConfiguration.API_URL_PROPERTY, Backend.start(0))
    }

    /** Ends the backend, and with it the session and the config the app keeps in memory (its next start would send a dead token). */
    fun stopBackend() {
        // The server stops first, then the cached session, config and address are dropped, so
        // nothing left in memory refers to the stopped server.
        Backend.stop()
        GlobalHelper.notiyCleanCache()
        GlobalHelper.config = null
        // A later signIn without startBackend would read null here and build the URL
        // "null/m/authenticate/", which OkHttp rejects.
        System.clearProperty(BasicConfiguration.API_URL_PROPERTY)
        // The screens a class opened stay alive in the sandbox; their timers (the event home polls its bulletin every
        // 5 s) stop here, so no poll without a user reaches the next class's sign-in and signs it out.
        Schedulers.shutdown()
        // Schedulers.start brings RxJava's shared pools back after the shutdown so the next class
        // can run its calls.
        Schedulers.start()
    }

    /**
     * Lets the app's HTTP cache forget what it just read: the app keeps a server answer for one
     * second (CacheControlNetworkInterceptor), so a read right after a write would see the old one.
     */
    fun pastHttpCache() = Thread.sleep(1_100)

    /**
     * Runs the main looper until the condition holds (at most about 10 s of real time: in the sandbox
     * System.currentTimeMillis is the looper's clock, so the waits are counted).
     */
    fun idleUntil(cond: () -> Boolean) {
        // Runs 500 rounds of 100 ms of looper time, each with a 20 ms real sleep so worker threads
        // can post results. check throws IllegalStateException with "timed out" if the condition
        // still fails after the last round.
        repeat(500) {
            if (cond()) return
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        check(cond()) { "timed out" }
    }

    /** Runs the main looper for a moment. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)

    /** The first shown view under v that passes test. */
    fun shown(v: View, test: (View) -> Boolean): View? = when {
        // isShown requires the view and all its ancestors to be visible, which is stricter than
        // checking the view's own visibility. A parent that passes test wins over its children.
        !v.isShown -> null
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), test) }
        else -> null
    }

    /** A finger's tap at the centre of the shown view, on the screen, through its window. */
    fun tap(view: View) {
        // Positions are taken in window coordinates because the events are dispatched to the root
        // view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // A tap on a hidden or unsized view, or one whose centre lies outside the window, fails
        // here instead of landing on another view.
        assertTrue(view.isShown && view.width > 0 && x < view.rootView.width && y < view.rootView.height)
        val time = SystemClock.uptimeMillis()
        // DOWN and UP share one timestamp so the gesture reads as a tap, not a long press. Sending
        // the events through the root lets parents intercept them as they would a finger.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    /** A finger's pull down the shown list from 100 px below its top, by px in steps of 20 px, then let go. */
    fun pull(list: View, px: Int) {
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val y = at[1] + 100f
        val time = SystemClock.uptimeMillis()
        list.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        (1..px / 20).forEach { list.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 20, MotionEvent.ACTION_MOVE, x, y + it * 20, 0)) }
        // The looper runs before the release so the list reacts to the drag, and again after so
        // whatever the release triggers can start.
        idle()
        list.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + px + 20, MotionEvent.ACTION_UP, x, y + px, 0))
        idle()
    }

    /** Log Out in the event home's side menu (meeting-summit), confirmed; the home. */
    fun logOutInTheSideMenu(): MainActivity {
        // The meeting loaded from the server and its id are both set before the home is built.
        GlobalHelper.meeting = await(MeetingsApi().meeting("meeting-summit"))
        MainActivity.setCurrentMeetingId("meeting-summit")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The toggle is looked up only once MainPage's view exists.
        idleUntil { home.supportFragmentManager.fragments.any { it is MainPage && it.view != null } }
        tap(shown(home.window.decorView) { it.id == com.cyrozo.ixrodex.R.id.toggle }!!)
        // The side menu's content is the fragment in R.id.fragment.
        val menu = home.supportFragmentManager.findFragmentById(com.cyrozo.ixrodex.R.id.fragment)!!.requireView()
        // The Log Out entry may appear only after the menu loads, so the wait comes before the
        // tap.
        idleUntil { shown(menu) { it is TextView && it.text.toString() == "Log Out" } != null }
        tap(shown(menu) { it is TextView && it.text.toString() == "Log Out" }!!)
        // The confirmation is the newest dialog, answered by its positive button.
        tap(ShadowDialog.getLatestDialog().findViewById(com.melvetix.R.id.inf_alert_dialog_positive))
        return home
    }

    /** The value of a call that may deliver on the main thread. */
    fun <T : Any> await(single: Single<T>): T {
        var value: T? = null
        var error: Throwable? = null
        // Subscribes once and polls the looper until either callback has fired. An error is
        // rethrown on the test thread, and a Single ends in one of the two, so value!! is reached
        // only with a value.
        single.subscribe({ value = it }, { error = it })
        idleUntil { value != null || error != null }
        error?.let { throw it }
        return value!!
    }

    /**
     * Only the first item counts. An Observable that completes empty ends with
     * NoSuchElementException through the error path.
     */
    fun <T : Any> await(observable: Observable<T>): T = await(observable.firstOrError())

    /**
     * A Completable has no value, so its completion is turned into a Single of Unit.
     */
    fun await(completable: Completable) = await(completable.toSingleDefault(Unit))

    /**
     * Signs the seeded user in at the server (/m/authenticate/, as the sign-in screen does) and makes
     * the answer the session's user, in the meeting.
     */
    fun signIn(email: String = "ann.lee@example.com", meetingId: String = "meeting-summit", password: String = PASSWORDS[email] ?: "") {
        // The device's store and id, as the sign-in screen has them:
        Paper.init(BusinessApp.instance())
        // nameUUIDFromBytes is deterministic, so each email gets the same device id on every run
        // and different emails get different ids. An email not in PASSWORDS signs in with an empty
        // password.
        DeviceUuidFactory.uuid = UUID.nameUUIDFromBytes(email.toByteArray())
        val body = JsonObject().apply {
            addProperty("email", email)
            addProperty("username", email)
            addProperty("password", password)
            addProperty("acceptTerms", true)
        }.toString().toRequestBody("application/json".toMediaType())
        val url = System.getProperty(BasicConfiguration.API_URL_PROPERTY) + "/m/authenticate/"
        // A blocking call on the test thread. The response body is parsed straight into a
        // UserEntity, and a response without a body stops on !!.
        val user = OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
            Gson().fromJson(response.body!!.string(), UserEntity::class.java)
        }
        // the session changes at once, so a request still in flight never goes out with no user
        GlobalHelper.notiyCleanCache()
        GlobalHelper.user = user
        // The meeting is built locally with the agenda tabs and my agenda turned on, not fetched
        // from the server.
        GlobalHelper.meeting = Meeting(id = meetingId, includeAgendaTabs = true, myAgendaTurnOn = true)
    }
}
