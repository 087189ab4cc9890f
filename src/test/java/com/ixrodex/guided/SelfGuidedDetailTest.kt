/*
 * Plays self-guided tours end to end under Robolectric with the SessionRouting shadows, signed in
 * on the campus meeting. Before each test a MusicService is created, its media session is
 * connected to SessionRouting, and its binder is registered so that binding to MusicService
 * reaches this instance. After each test the routing is disconnected and the service destroyed, in
 * that order. The tests open a tour from the tours page or by its detail link, play a stop, and
 * advance the main looper by fixed times to move playback forward. They then check the stop
 * windows and what the server records.
 */
package com.ixrodex.guided

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.guided.api.SelfGuidedApi
import com.ixrodex.media.MusicService
import com.ixrodex.media.SessionRouting
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * A tour picked on the tours page (or opened by its link, p_self_guided_detail?id=...): its stops,
 * the first stop played from the tour's action (its transcript folded from its heading, on a phone's
 * screen), the next stop, the last one, which completes the tour; a save before 90 % marks nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionRouting::class, SessionRouting.RoutedSession::class, SessionRouting.RoutedController::class])
class SelfGuidedDetailTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    /**
     * Created anew for each test in signInOnTheCampus and destroyed in tearDown.
     */
    private lateinit var service: ServiceController<MusicService>

    @Before
    fun signInOnTheCampus() {
        TestSession.signIn("dev.patel@example.com", "campus-harbor")
        service = Robolectric.buildService(MusicService::class.java).create()
        // Hands the service's media session to SessionRouting before any screen is built.
        SessionRouting.connect(service.get().mediaSession)
        val app = RuntimeEnvironment.getApplication()
        // Registers the service's binder for its intent, so a bindService to MusicService connects
        // to this instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, MusicService::class.java), ComponentName(app, MusicService::class.java),
            service.get().onBind(Intent(app, MusicService::class.java)))
    }

    @After
    fun tearDown() {
        // Routing is disconnected before the service is destroyed, so it no longer points at a
        // released session.
        SessionRouting.disconnect()
        service.destroy()
    }

    /**
     * Text of the TextView with the given id under the view, or null when either the view or the
     * id is absent.
     */
    private fun text(view: View?, id: Int) = view?.findViewById<TextView>(id)?.text?.toString()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun playsTheFirstStopThenTheNext() {
        // the tours page (p_self_guided), its first tour picked; the tour has a tall picture the server serves
        Backend.store().byId("tours", "tour-art").addProperty("img", Backend.url() + Backend.store().keepUpload("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAYCAIAAABIuytHAAAAFElEQVR42mNgYPiPA41KjEqQLQEAbym/QeEbY0MAAAAASUVORK5CYII="))
        val app = RuntimeEnvironment.getApplication()
        val intent = RouterActivity.intent(app, SimpleRouter.P_SELF_GUIDED, null)
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        // A lambda, so the list is looked up again on every poll until it exists.
        val tours = { activity.findViewById<RecyclerView>(R.id.guided_home_container) }
        TestSession.idleUntil { tours()?.adapter?.itemCount == 2 }
        val art = tours().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Art walk", text(art, R.id.guided_home_item_title))
        art.findViewById<View>(R.id.guided_home_item_btn).performClick()
        // Reads the detail fragment's stop list through safe casts, since another fragment may
        // still be on top.
        TestSession.idleUntil {
            (activity.topFragment as? SelfGuidedDetailFragment)?.view?.findViewById<RecyclerView>(R.id.guided_detail_steps)?.adapter?.itemCount == 2
        }
        val detail = (activity.topFragment as SelfGuidedDetailFragment).requireView()
        // Waits for the picture to load, then idles once more so the layout settles before any
        // positions are read.
        TestSession.idleUntil { detail.findViewById<ImageView>(R.id.guided_detail_image).drawable != null }
        TestSession.idle()
        // under the tour's picture, its first stop shows on the screen
        val stop = detail.findViewById<RecyclerView>(R.id.guided_detail_steps).getChildAt(0)
        // The stop's top in window coordinates plus its height must fit within the root view's
        // height, meaning the whole stop is on screen.
        assertTrue(stop != null && IntArray(2).also { stop.getLocationInWindow(it) }[1] + stop.height <= stop.rootView.height)
        assertEquals("The campus art collection in two stops.", text(detail, R.id.guided_detail_desc))
        assertEquals("Next stop", text(detail, R.id.guided_detail_action_btn))

        // the tour's action opens its first stop, whose audio plays on the music service
        detail.findViewById<View>(R.id.guided_detail_action_btn).performClick()
        // The stop window counts as ready once its control panel has a view binder.
        TestSession.idleUntil { (activity.topFragment as? SelfGuidedStopWindow)?.controlPanel?.currentViewBinder != null }
        val first = activity.topFragment as SelfGuidedStopWindow
        assertEquals("Lobby", text(first.view, R.id.guided_stop_title))
        assertEquals(activity.getString(R.string.self_guided_next_stop), text(first.view, R.id.guided_stop_next))
        first.requireView().findViewById<View>(R.id.news_details_podcast_play).performClick()
        // Advances 20 s of looper time; the position is accepted anywhere between 18 and 21 s.
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS)
        assertTrue(first.controlPanel!!.currentPosition in 18_000L..21_000L)
        // the transcript's heading, as shown, folds the transcript away
        first.requireView().findViewById<View>(R.id.guided_stop_transcript).apply { assertTrue(height > 0) }.performClick()
        assertEquals(View.GONE, first.requireView().findViewById<View>(R.id.guided_stop_transcript_desc).visibility)

        // the next stop is the last one: it completes the tour and has nothing to save
        first.requireView().findViewById<View>(R.id.guided_stop_next).performClick()
        // Waits for a stop window that is different from the first and has a view, since the first
        // stays on top until it is replaced.
        TestSession.idleUntil { (activity.topFragment as? SelfGuidedStopWindow)?.let { it !== first && it.view != null } == true }
        val second = activity.topFragment as SelfGuidedStopWindow
        assertEquals("Atrium", text(second.view, R.id.guided_stop_title))
        assertEquals(activity.getString(R.string.self_guided_complete_tour), text(second.view, R.id.guided_stop_next))
        assertEquals(View.GONE, second.requireView().findViewById<View>(R.id.guided_stop_save).visibility)
    }

    @Test
    fun aStopSavedBeforeNinetyPercentIsNotMarkedHeard() {
        val app = RuntimeEnvironment.getApplication()
        // Opens the tour by the detail route, with its id in the bundle, skipping the tours page.
        val intent = RouterActivity.intent(app, SimpleRouter.P_SELF_GUIDED_DETAIL, Bundle().apply { putString("id", "tour-harbor") })
        val activity = Robolectric.buildActivity(RouterActivity::class.java, intent).setup().get()
        TestSession.idleUntil {
            (activity.topFragment as? SelfGuidedDetailFragment)?.view?.findViewById<RecyclerView>(R.id.guided_detail_steps)?.adapter?.itemCount == 3
        }
        activity.findViewById<View>(R.id.guided_detail_action_btn).performClick()
        TestSession.idleUntil { (activity.topFragment as? SelfGuidedStopWindow)?.controlPanel?.currentViewBinder != null }
        val stop = activity.topFragment as SelfGuidedStopWindow
        stop.requireView().findViewById<View>(R.id.news_details_podcast_play).performClick()
        // 10 s into a 50 s stop is 20 %, below the 90 % needed to mark it heard.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)

        // 10 s of 50 s: the save goes back to the tour without telling the server
        stop.requireView().findViewById<View>(R.id.guided_stop_save).performClick()
        TestSession.idleUntil { activity.topFragment is SelfGuidedDetailFragment }
        // Called so the tour fetched next shows the server's current state.
        TestSession.pastHttpCache()
        val tour = TestSession.await(SelfGuidedApi().patchSelfGuidedTourDetail("tour-harbor")).data!!
        // The first stop of the tour must still read as not completed.
        assertFalse(tour.stops.first { it.id == "stop-h1" }.completed)
    }
}
