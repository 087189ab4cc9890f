/*
 * Drives the event home's side menu against the test backend. home signs a user in, loads the
 * seeded meeting, marks it current and waits for MainPage; menu then fires the menu fragment's
 * item callback as a tap would. Each test checks what an entry leads to: an activity, seen through
 * the shadow's started intents, a fragment on top, or a dialog whose text is found by walking its
 * views.
 */
package com.cyrozo.ixrodex.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrozo.ixrodex.R
import com.echoss.EchossActivity
import com.ixrodex.TestSession
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.qrcode.ApacQrcodeView.ApacGameFragment
import com.ixrodex.slidemenu.meeting.SlideMenuMeetingFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The add-ons the event home's side menu opens (job 29): the digital stamp, the "play now" game,
 * and Klik, which opens the attendee's Klik profile or, for one without a profile, says so.
 */
@RunWith(RobolectricTestRunner::class)
class AddOnsTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    /** The event home of the seeded meeting for the user, as the meeting chooser opens it. */
    private fun home(email: String): MainActivity {
        TestSession.signIn(email)
        TestSession.await(MeetingsApi().meeting("meeting-summit"))
        MainActivity.setCurrentMeetingId("meeting-summit")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is MainPage && it.view != null } }
        return activity
    }

    /** A tap on the side menu's entry. */
    private fun menu(activity: MainActivity, action: String) {
        val menu = activity.supportFragmentManager.findFragmentById(R.id.fragment) as SlideMenuMeetingFragment
        // The action string serves as both HomeIcons arguments, and the callback is invoked
        // directly rather than through a touch on a menu row.
        menu.onItemClick!!.invoke(menu.requireView(), HomeIcons(action, action))
    }

    /**
     * Walks depth-first, so texts come in view order; a view that is neither a TextView nor a
     * ViewGroup adds nothing.
     */
    private fun texts(v: View): List<String> =
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun theDigitalStampAndTheGame() {
        val activity = home("ann.lee@example.com")
        menu(activity, "p_digital_stamp")
        // nextStartedActivity takes the intent off the queue, so later checks see only what is
        // started after it.
        assertEquals(EchossActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        menu(activity, "p_play_now")
        // The game opens as a fragment on top of the home, not as an activity.
        TestSession.idleUntil { activity.topFragment is ApacGameFragment }
    }

    @Test
    fun klikOpensTheProfileOrSaysThereIsNone() {
        val ann = home("ann.lee@example.com")
        menu(ann, "p_klik")
        // peek waits without consuming the intent, which the next line then takes.
        TestSession.idleUntil { shadowOf(ann).peekNextStartedActivity() != null }
        val profile = shadowOf(ann).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, profile.component!!.className)
        assertEquals("https://klik.example/ann-lee", profile.getStringExtra("BROWSER_URI"))

        TestSession.pastHttpCache()
        val bob = home("bob.ng@example.com")
        menu(bob, "p_klik")
        val none = bob.getString(R.string.klik_no_profile)
        // Searches every text under the dialog's window, and only in dialogs still showing.
        TestSession.idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && none in texts(it.window!!.decorView) } }
        // Nothing may be started alongside the dialog: the user without a profile gets only the
        // message.
        assertEquals(null, shadowOf(bob).nextStartedActivity)
    }
}
