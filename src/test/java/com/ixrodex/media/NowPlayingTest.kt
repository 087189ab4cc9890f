/*
 * Runs MusicService against the test backend with a signed-in user and checks what follows from
 * its notification and from the kind of item it plays. Unlike the other tests, setUp registers no
 * episode; each test builds its own in MusicSource before playing it through the controller. The
 * notification path is followed by hand: the content intent is sent, then each started activity is
 * taken from Robolectric's queue and built in turn, since nothing launches it otherwise.
 */
package com.ixrodex.media

import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.ixrodex.TestSession
import com.ixrodex.guided.player.SelfGuidedControlPanel.Companion.GENRE_SELF_GUIDED
import com.ixrodex.media.floatWindow.getPodcastView
import com.ixrodex.media.player.MusicSource
import com.ixrodex.mec.MecActivity
import com.ixrodex.podcast.ui.PodHomeFragment
import com.ixrodex.redirect.RouterActivity
import com.v6.ui.podcast.ui.PodcastActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * The music service on the manifest's application, from what it shows: a tap on its now-playing
 * notification opens the podcasts (through the router and the chooser); a tour stop plays without
 * the podcasts' float player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionRouting::class, SessionRouting.RoutedSession::class, SessionRouting.RoutedController::class])
class NowPlayingTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<MusicService>
    private lateinit var session: MediaControllerCompat

    @Before
    fun setUp() {
        TestSession.signIn("cara.diaz@example.com")
        MusicSource.clear()
        service = Robolectric.buildService(MusicService::class.java).create()
        // Here connect comes before the controller is built; the order does not matter, since
        // connect only reads the session's callback.
        SessionRouting.connect(service.get().mediaSession)
        session = MediaControllerCompat(app, service.get().mediaSession.sessionToken)
    }

    @After
    fun tearDown() {
        SessionRouting.disconnect()
        service.destroy()
        MusicSource.clear()
    }

    @Test
    fun theNotificationTapOpensThePodcasts() {
        val episode = "https://media.example/ep-edge-1.mp3"
        MusicSource.buildMediaMeta(episode, episode, "What is the edge", "Edge Talks", 612, "Edge Talks", "Edge Talks", "ep-edge-1", "")
        session.transportControls.playFromMediaId(episode, Bundle())
        TestSession.idle()

        // Sending the notification's content intent only queues its activity; the first one
        // started is expected to be the router's.
        shadowOf(service.get()).lastForegroundNotification.contentIntent.send()
        Robolectric.buildActivity(RouterActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The router, once set up, starts the chooser screen.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MecActivity::class.java.name, next.component?.className)
        val activity = Robolectric.buildActivity(MecActivity::class.java, next).setup().get()
        // The chooser goes on to the podcasts home as its top fragment.
        TestSession.idleUntil { activity.topFragment is PodHomeFragment }
    }

    @Test
    fun aTourStopPlaysWithoutTheFloatPlayer() {
        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        val stop = "https://media.example/tour-art-1.mp3"
        // The extra last argument marks the item as a self-guided tour stop rather than a podcast
        // episode.
        MusicSource.buildMediaMeta(stop, stop, "Lobby mural", "Art walk", 60, "Lobby", "Lobby", "stop-1", "", GENRE_SELF_GUIDED)
        session.transportControls.playFromMediaId(stop, Bundle())
        TestSession.idle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState?.state)
        // Playing, yet no float player, on the same podcasts screen where a playing episode brings
        // one up.
        assertNull(activity.getPodcastView())
    }
}
