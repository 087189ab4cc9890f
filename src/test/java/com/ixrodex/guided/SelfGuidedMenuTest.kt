/*
 * Drives a self-guided tour from start to finish in Robolectric. It signs in against the test
 * backend and registers a created music service, so the app's bind call receives it. It follows
 * the "p_self_guided" link into the router activity, opens the first tour and its first stop,
 * plays that stop for a minute of looper time and saves it. It then reads the tour back from the
 * server and checks that only that stop is completed. The backend lives for the whole class, while
 * routing and the service are released in finally, even when an assertion fails.
 */
package com.ixrodex.guided

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.guided.api.SelfGuidedApi
import com.ixrodex.media.MusicService
import com.ixrodex.media.SessionRouting
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.redirect.SimpleRouter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The campus' tours from its menu entry (link "p_self_guided", on the manifest's application): a
 * stop heard to its end and saved counts as completed on the server, the tour's other stop not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionRouting::class, SessionRouting.RoutedSession::class, SessionRouting.RoutedController::class])
class SelfGuidedMenuTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    @Test
    fun aStopHeardToItsEndIsSavedAsCompleted() {
        // Signs in before any screen loads, so every request the screens make carries the session.
        TestSession.signIn("dev.patel@example.com", "campus-harbor")
        val app = RuntimeEnvironment.getApplication()
        // a stop binds the music service; Robolectric hands it this one
        val service = Robolectric.buildService(MusicService::class.java).create()
        try {
            // Connects the shadowed routing to this service's media session before any player
            // binds, so the stop's controls reach this service.
            SessionRouting.connect(service.get().mediaSession)
            val bind = Intent(app, MusicService::class.java)
            // Robolectric delivers a bindService only to a registered binder. Registering this
            // intent hands the stop the created service's binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, MusicService::class.java), service.get().onBind(bind))

            // The router's start is recorded on the shadow application; the next line takes that
            // intent and builds the activity from it.
            SimpleRouter.fromNaviUri(app, "p_self_guided", "Tours")
            val activity = Robolectric.buildActivity(RouterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val tours = { activity.findViewById<RecyclerView>(R.id.guided_home_container) }
            // Waits for both seeded tours. Position 0's view holder exists only after the list has
            // bound its rows, so the click below needs this wait.
            TestSession.idleUntil { tours()?.adapter?.itemCount == 2 }
            tours().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.guided_home_item_btn).performClick()
            // Two rows in the steps list mean the tour's two stops have loaded.
            TestSession.idleUntil { activity.findViewById<RecyclerView>(R.id.guided_detail_steps)?.adapter?.itemCount == 2 }

            activity.findViewById<View>(R.id.guided_detail_action_btn).performClick()
            // The stop window can be on top before its player is bound; a non-null view binder
            // means the play button drives the service.
            TestSession.idleUntil { (activity.topFragment as? SelfGuidedStopWindow)?.controlPanel?.currentViewBinder != null }
            val stop = activity.topFragment as SelfGuidedStopWindow
            stop.requireView().findViewById<View>(R.id.news_details_podcast_play).performClick()
            // Sixty seconds of main-looper time covers the whole stop, whose length the tour test
            // reads as 60 000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)
            stop.requireView().findViewById<View>(R.id.guided_stop_save).performClick()
            // The detail fragment back on top shows that the save went through.
            TestSession.idleUntil { activity.topFragment is SelfGuidedDetailFragment }

            // Replies are cached, so this skips past the cache and the read below reaches the
            // server, not the tour as it was before the save.
            TestSession.pastHttpCache()
            val saved = TestSession.await(SelfGuidedApi().patchSelfGuidedTourDetail("tour-art")).data!!.stops
            // Sorting by index makes the check independent of the server's order: the first stop
            // is completed, the second is not.
            assertEquals(listOf(true, false), saved.sortedBy { it.index }.map { it.completed })
        } finally {
            // Disconnects before destroying, the reverse of the setup order, so the next test
            // starts with no session routed to a dead service.
            SessionRouting.disconnect()
            service.destroy()
        }
    }
}
