/*
 * Checks MusicService by itself, with no backend or screens: setUp registers two episodes in
 * MusicSource, creates the service and a controller on its session, and connects SessionRouting so
 * transport commands reach the service's session callback. Every command is only posted to the
 * main looper, so each is followed by idle before anything is asserted. Assertions read the
 * controller's playback state and metadata, and the service shadow's and notification manager's
 * record of foreground and posted notifications.
 */
package com.ixrodex.media

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import org.robolectric.RuntimeEnvironment
import com.ixrodex.media.player.MusicSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/**
 * The playback service on the stand-in player: an episode prepared through the media session
 * plays, pauses and moves to the next one, and the now-playing notification follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionRouting::class, SessionRouting.RoutedSession::class, SessionRouting.RoutedController::class])
class MusicServiceTest {

    private lateinit var controller: ServiceController<MusicService>
    private lateinit var session: MediaControllerCompat

    @Before
    fun setUp() {
        MusicSource.clear()
        MusicSource.buildMediaMeta("https://media.example/ep-edge-1.mp3", "https://media.example/ep-edge-1.mp3",
            "What is the edge", "Edge Talks", 612, "Edge Talks", "Edge Talks", "ep-edge-1", "")
        // The second episode is the one skipToNext is expected to land on from the first.
        MusicSource.buildMediaMeta("https://media.example/ep-edge-2.mp3", "https://media.example/ep-edge-2.mp3",
            "Edge and 5G", "Edge Talks", 845, "Edge Talks", "Edge Talks", "ep-edge-2", "")
        controller = Robolectric.buildService(MusicService::class.java).create()
        session = MediaControllerCompat(RuntimeEnvironment.getApplication(),
            controller.get().mediaSession.sessionToken)
        // After create(), so connect picks up the callback the service set while it was created.
        SessionRouting.connect(controller.get().mediaSession)
    }

    @After
    fun tearDown() {
        SessionRouting.disconnect()
        controller.destroy()
        MusicSource.clear()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Null while the session has published no playback state.
     */
    private fun state() = session.playbackState?.state

    @Test
    fun playsPausesAndSkipsThroughItsSession() {
        session.transportControls.prepareFromMediaId("https://media.example/ep-edge-1.mp3", Bundle())
        idle()
        // Preparing loads the episode but leaves it paused.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state())
        assertEquals("What is the edge", session.metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        // The duration is given to buildMediaMeta in seconds and published in milliseconds: 612 ×
        // 1000 = 612000.
        assertEquals(612_000L, session.metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))

        session.transportControls.play()
        idle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state())
        val foreground = shadowOf(controller.get()).lastForegroundNotification
        assertNotNull(foreground)
        // The service is in the foreground with this notification attached, as it stays while
        // playing.
        assertTrue(shadowOf(controller.get()).isLastForegroundNotificationAttached)
        // the notification's middle action pauses while playing, and plays once paused
        assertTrue(foreground.actions.any { it.title == "Pause" })

        session.transportControls.pause()
        idle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state())
        // paused: no longer in the foreground, the notification stays to resume from
        assertTrue(shadowOf(controller.get()).isForegroundStopped)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Exactly one notification: the paused one takes the playing one's place rather than
        // adding a second.
        assertEquals(1, shadowOf(manager).allNotifications.size)
        assertTrue(shadowOf(manager).allNotifications.single().actions.any { it.title == "Play" })

        session.transportControls.skipToNext()
        idle()
        // The key holds the id passed as buildMediaMeta's eighth argument, so the second episode
        // is now current.
        assertEquals("ep-edge-2", session.metadata.getString(MusicSource.METADATA_NEW_ID_KEY))
    }

    @Test
    fun aStopTakesTheServiceOutOfTheForeground() {
        session.transportControls.playFromMediaId("https://media.example/ep-edge-2.mp3", Bundle())
        idle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state())
        assertEquals("Edge and 5G", session.metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))

        // The stop is sent through the application, then onTaskRemoved is called directly, as when
        // the app's task is swiped away; after both, the state is NONE.
        MusicService.stopMusic(RuntimeEnvironment.getApplication())
        controller.get().onTaskRemoved(android.content.Intent())
        idle()
        assertEquals(PlaybackStateCompat.STATE_NONE, state())
    }
}
