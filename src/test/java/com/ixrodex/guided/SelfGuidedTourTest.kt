/*
 * Tests the stop player on its own, without the router. It fetches the art tour from the test
 * backend and builds a control panel for its first stop on a plain activity, bound to a created
 * music service. Before each test, sign-in, routing and the service's binder registration are set
 * up; after it, routing is disconnected and the service is destroyed, in that order. The test
 * moves playback by advancing the main looper clock, reads the panel's position and the flags its
 * progress callback reports, then posts the stop as completed and reads the tour again.
 */
package com.ixrodex.guided

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.guided.api.SelfGuidedApi
import com.ixrodex.guided.entities.TourDetailEntity
import com.ixrodex.guided.player.SelfGuidedControlPanel
import com.ixrodex.media.MusicService
import com.ixrodex.media.SessionRouting
import com.melvetix.common.base.BasicActivity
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
 * A stop of the campus' art walk played on the music service through the stop's player: its
 * progress moves with the clock, it counts as listened to only from 90 %, and the tour keeps it
 * once saved; the other stop stays open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionRouting::class, SessionRouting.RoutedSession::class, SessionRouting.RoutedController::class])
class SelfGuidedTourTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    private lateinit var service: ServiceController<MusicService>

    @Before
    fun signInOnTheCampus() {
        TestSession.signIn("dev.patel@example.com", "campus-harbor")
        // a stop binds the music service; Robolectric hands it this one
        service = Robolectric.buildService(MusicService::class.java).create()
        // Connected before the panel binds, so the panel's commands reach this service's media
        // session.
        SessionRouting.connect(service.get().mediaSession)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, MusicService::class.java), ComponentName(app, MusicService::class.java),
            service.get().onBind(Intent(app, MusicService::class.java)))
    }

    @After
    fun tearDown() {
        SessionRouting.disconnect()
        service.destroy()
    }

    /**
     * Blocks on the detail request; a reply without data fails here on the non-null assertion.
     */
    private fun tour(id: String): TourDetailEntity = TestSession.await(SelfGuidedApi().patchSelfGuidedTourDetail(id)).data!!

    @Test
    fun aStopCountsOnceNinetyPercentWasHeard() {
        val tours = TestSession.await(SelfGuidedApi().patchSelfGuidedTourList()).data!!.list.map { it.title }
        assertEquals(listOf("Art walk", "Harbor history"), tours)

        val detail = tour("tour-art")
        val lobby = detail.stops.first { it.index == 1 }
        // The seeded first stop starts out not completed, so the true read at the end can only
        // come from the post below.
        assertFalse(lobby.completed)

        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        // Inflated with a null parent, so it is not attached; the panel wires its controls through
        // connect2View.
        val player = LayoutInflater.from(activity).inflate(R.layout.self_guided_palyer_view, null)
        val panel = SelfGuidedControlPanel(activity, detail, lobby)
        val heard = mutableListOf<Boolean>()
        // Records every progress callback's flag; only the latest one is checked.
        panel.setOnProgressChanged { heard.add(it) }
        panel.startMusicService { it.connect2View(player) }
        // Waits for a bound panel that has read the stop's length of 60 000 ms; the thresholds
        // below are fractions of that length.
        TestSession.idleUntil { panel.currentViewBinder != null && panel.totalDuration == 60_000L }

        player.findViewById<View>(R.id.news_details_podcast_play).performClick()
        // Thirty seconds is half the stop. The 28 000 to 31 000 ms range allows for playback
        // starting a little after the click.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        assertTrue(panel.currentPosition in 28_000L..31_000L)
        // half of the stop is not listened to yet
        assertFalse(heard.last())

        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        // After 60 s, at least 90 % of 60 000 ms, that is 54 000 ms, has played, so the latest
        // flag is true.
        assertTrue(heard.last())
        assertTrue(panel.currentPosition >= 54_000L)

        // Marks the stop completed by posting its id directly, without going through a save
        // button.
        TestSession.await(SelfGuidedApi().postSelfGuidedTourDetail(detail.id, listOf(lobby.id)))
        panel.stopMusicService()
        // Skips the cached reply, so the read below sees the post.
        TestSession.pastHttpCache()
        val after = tour("tour-art")
        assertTrue(after.stops.first { it.id == lobby.id }.completed)
        // The other stop was never posted and stays open.
        assertFalse(after.stops.first { it.index == 2 }.completed)
    }
}
