/*
 * Shadows Robolectric's media classes so that one session and any number of controllers act as if
 * joined. The outer class shadows TransportControls: each call is turned into a lambda posted to
 * the main handler, which runs it against the stored session callback. RoutedSession writes what
 * the session publishes into the companion's shared fields, and RoutedController registers itself
 * when constructed and reads those fields back. All of this state is static, so tests must call
 * connect after the service has set its callback and disconnect in teardown; commands take effect
 * only when the main looper is idled.
 */
package com.ixrodex.media

import android.app.PendingIntent
import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * Robolectric's media controllers and sessions do not talk to each other: a controller's transport
 * controls reach no session and a session's metadata reaches no controller. These shadows stand in
 * for the system between them, for the one session that [connect] names (the app's playback
 * service has one at a time): commands go to that session's callback on the main looper, and the
 * metadata it publishes is what every controller reads and is told of, and its queue and session
 * activity are the ones they read.
 */
@Implements(MediaController.TransportControls::class)
class SessionRouting {

    companion object {
        /**
         * Null until connect; while null, commands are dropped without being posted.
         */
        private var callback: MediaSessionCompat.Callback? = null
        /**
         * Tied to the main looper, which Robolectric keeps paused, so posted commands run only
         * when a test idles it.
         */
        private val main = Handler(Looper.getMainLooper())
        internal var metadata: MediaMetadata? = null
        internal var queue: List<MediaSession.QueueItem>? = null
        internal var sessionActivity: PendingIntent? = null
        /**
         * Every controller built since the last disconnect, kept until disconnect even after its
         * owner is gone.
         */
        internal val controllers = mutableListOf<RoutedController>()

        /** Routes the controllers' commands to [session] (its callback as set now). */
        fun connect(session: MediaSessionCompat) {
            // Reads the compat session's private mImpl by reflection and calls its getCallback; a
            // later setCallback on the session is not seen until connect runs again.
            val impl = MediaSessionCompat::class.java.getDeclaredField("mImpl").apply { isAccessible = true }.get(session)
            callback = impl.javaClass.getMethod("getCallback").apply { isAccessible = true }.invoke(impl) as MediaSessionCompat.Callback?
        }

        fun disconnect() {
            callback = null
            metadata = null
            queue = null
            sessionActivity = null
            controllers.clear()
        }

        private fun send(command: MediaSessionCompat.Callback.() -> Unit) {
            // The callback is taken at call time, so a command already posted before disconnect
            // still runs on the old callback when the looper drains.
            val target = callback ?: return
            // Posted rather than called, so the callback runs when the test idles the looper,
            // never inside the transport-controls call itself.
            main.post { target.command() }
        }
    }

    @Implementation
    fun play() = send { onPlay() }

    @Implementation
    fun pause() = send { onPause() }

    @Implementation
    fun stop() = send { onStop() }

    @Implementation
    fun seekTo(pos: Long) = send { onSeekTo(pos) }

    @Implementation
    fun fastForward() = send { onFastForward() }

    @Implementation
    fun rewind() = send { onRewind() }

    @Implementation
    fun skipToNext() = send { onSkipToNext() }

    @Implementation
    fun skipToPrevious() = send { onSkipToPrevious() }

    @Implementation
    fun prepare() = send { onPrepare() }

    @Implementation
    fun prepareFromMediaId(mediaId: String?, extras: Bundle?) = send { onPrepareFromMediaId(mediaId, extras) }

    @Implementation
    fun playFromMediaId(mediaId: String?, extras: Bundle?) = send { onPlayFromMediaId(mediaId, extras) }

    /** A session's metadata, as its controllers get it. */
    @Implements(MediaSession::class)
    class RoutedSession : ShadowMediaSession() {
        @Implementation
        fun setMetadata(metadata: MediaMetadata?) {
            SessionRouting.metadata = metadata
            // Iterates over a copy, so a controller created while listeners run cannot change the
            // list in the middle of the loop.
            controllers.toList().forEach { it.executeOnMetadataChanged(metadata) }
        }

        @Implementation
        fun setQueue(queue: List<MediaSession.QueueItem>?) {
            // Only stored: controllers read it on demand and are not told when it changes.
            SessionRouting.queue = queue
        }

        @Implementation
        fun setSessionActivity(pi: PendingIntent?) {
            SessionRouting.sessionActivity = pi
        }
    }

    /** A controller that reads the routed session's metadata. */
    @Implements(MediaController::class)
    class RoutedController : ShadowMediaController() {
        @Implementation
        override fun __constructor__(context: Context, token: MediaSession.Token) {
            // The base shadow's constructor runs first; registering afterwards makes this
            // controller receive later setMetadata calls.
            super.__constructor__(context, token)
            controllers.add(this)
        }

        @Implementation
        override fun getMetadata(): MediaMetadata? = SessionRouting.metadata

        @Implementation
        fun getQueue(): List<MediaSession.QueueItem>? = SessionRouting.queue

        @Implementation
        override fun getSessionActivity(): PendingIntent? = SessionRouting.sessionActivity
    }
}
