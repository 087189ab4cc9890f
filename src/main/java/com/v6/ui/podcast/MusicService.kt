/*
 * Plays podcast audio from a service: an ExoPlayer wrapped in an audio focus decorator is attached
 * through a MediaSessionConnector to a MediaSessionCompat, which receives media buttons and
 * transport controls. onCreate must run first, because it builds the session, controller,
 * notification helper and noisy-audio receiver that the other callbacks read. A controller
 * callback watches playback state and registers the noisy receiver, asks for a floating window by
 * local broadcast, and moves the service into or out of the foreground with its notification.
 * Clients start and bind through openConnection and reach the instance through LocalBinder.
 */
package com.v6.ui.podcast

import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.AudioAttributesCompat
import androidx.media.session.MediaButtonReceiver

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ext.mediasession.DefaultPlaybackController
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.v6.ui.podcast.player.AudioFocusExoPlayerDecorator
import com.v6.ui.podcast.player.BecomingNoisyReceiver
import com.v6.ui.podcast.player.NotificationBuilder
import com.v6.ui.podcast.player.UampPlaybackPreparer

class MusicService: Service() {

    /**
     * Used to log messages.
     */
    val tag = "MusicService"

    /**
     * Every bind gets the same LocalBinder, so only clients in this process can cast it and read
     * service.
     */
    override fun onBind(intent: Intent): IBinder? {
        mainHandler.post { 
        }
        return iBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Log.d(tag, "one activity unbind")
        return super.onUnbind(intent)
    }

    /**
     * Any media button key event carried by the intent is handed to the session, which turns it
     * into a transport control call; the default start mode is then returned.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    inner class LocalBinder : Binder() {
        val service: MusicService
            get() = this@MusicService
    }

    /**
     * Audio attributes for music playback, handed to the audio focus decorator.
     */
    private val audioAttributes = AudioAttributesCompat.Builder()
            .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributesCompat.USAGE_MEDIA)
            .build()
    /**
     * Defines and instantiates an ExoPlayer.
     */
    val exoPlayer: ExoPlayer by lazy {
        // The player is lazy because getSystemService needs the service's context, which is only
        // attached after construction; its first access is in onCreate.
        val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val exoPlayerBase = ExoPlayerFactory.newSimpleInstance(DefaultRenderersFactory(this),
                DefaultTrackSelector(), DefaultLoadControl())
        // All player calls go through the decorator, which is given the audio attributes and the
        // AudioManager for audio focus handling.
        AudioFocusExoPlayerDecorator(audioAttributes, manager, exoPlayerBase)
    }

    private val iBinder: IBinder = LocalBinder()
    private lateinit var mainHandler: Handler

    /**
     * Abstracts away interaction with notifications.
     */
    private lateinit var notificationBuilder: NotificationBuilder

    /**
     * Used to write to notifications.
     */
    private lateinit var notificationManager: NotificationManagerCompat

    /**
     * Wrapper around all of the MediaSession and MediaSessionConnector pieces.
     */
    lateinit var mediaSession: MediaSessionCompat

    /**
     * The mediaController that contains all of the transport controls.
     */
    private lateinit var mediaController: MediaControllerCompat

    /**
     * The mediaSessionConnector marries together all of the pieces that make up MediaSession.
     */
    private lateinit var mediaSessionConnector: MediaSessionConnector

    /**
     * Receives intents that indicate that audio is about to become noisy due to
     * a change in audio route.
     */
    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver

    /**
     * True if the service is running in the foreground.
     */
    private var isForegroundService: Boolean = false

    /**
     * Gives the session its queue metadata straight from the player's timeline.
     */
    private class UampQueueNavigator(mediaSession: MediaSessionCompat, val context: MusicService) :
            TimelineQueueNavigator(mediaSession) {
        private val window = Timeline.Window()
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            // Passing true fills the window's tag; the cast throws if a window's tag is not a
            // MediaDescriptionCompat.
            return player.currentTimeline.getWindow(windowIndex, window, true).tag as MediaDescriptionCompat
        }

        override fun onSkipToNext(player: Player?) {
            super.onSkipToNext(player)

        }


    }

    override fun onCreate() {
        super.onCreate()

        mainHandler = Handler(mainLooper)

        val launchIntent = packageManager?.getLaunchIntentForPackage(packageName)
        // Tapping the session's UI opens the app through its launch activity.
        val sessionActivityPendingIntent = PendingIntent.getActivity(this, 0, launchIntent, 0)

        Intent(Intent.ACTION_MEDIA_BUTTON).setClass(this,
                MediaButtonReceiver::class.java)

        // The media button receiver component lets hardware button events reach this session.
        mediaSession = MediaSessionCompat(
                this,
                "MusicService",
                ComponentName(applicationContext, MediaButtonReceiver::class.java.name),
                null
        ).apply {
            setSessionActivity(sessionActivityPendingIntent)
            isActive = true
            setFlags( MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                            MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        }

        // A controller on the service's own session observes its state changes; this is how the
        // service learns that playback started, paused or ended.
        mediaController = MediaControllerCompat(this, mediaSession).apply {
            registerCallback(
                    MediaControllerCallback()
            )
        }

        notificationBuilder = NotificationBuilder(context = this)

        notificationManager = NotificationManagerCompat.from(this)

        becomingNoisyReceiver = BecomingNoisyReceiver(this, mediaSession.sessionToken)

        // Rewind 15 s, fast forward 30 s, repeat toggle modes ONE | ALL.
        val playbackController = DefaultPlaybackController(15000L, 30000L, 3)

        mediaSessionConnector = MediaSessionConnector(mediaSession, playbackController)

        // Builds data sources for the preparer; the null transfer listener means no bandwidth
        // reporting.
        val dataSourceFactory = DefaultDataSourceFactory(
                this, Util.getUserAgent(this, "ixrodex.podcast"), null
        )

        val playbackPreparer = UampPlaybackPreparer(
                exoPlayer,
                dataSourceFactory
        )

        // From here the connector maps session commands onto the player and sends prepare and
        // play-from requests to the preparer.
        mediaSessionConnector.setPlayer(exoPlayer, playbackPreparer)
        mediaSessionConnector.setQueueNavigator(
                UampQueueNavigator(
                        mediaSession,
                        context = this
                )
        )

    }

    /**
     * Stops playback, drops the notification, closes the floating window, stops the service and
     * then kills the process; if a step throws, the later steps are skipped and the error is only
     * printed.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        try {
            mediaController.transportControls.stop()
            removeNowPlayingNotification()
            closeFloatWindow()
            stopSelf()
            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The session is deactivated and released first so it takes no more commands, and the player
     * is released last.
     */
    override fun onDestroy() {
        mediaSession.run {
            isActive = false
            release()
        }
        becomingNoisyReceiver.unregister()
        exoPlayer.release()
    }

    /**
     * Removes the now-playing notification by taking the service out of the foreground.
     */
    private fun removeNowPlayingNotification() {
        stopForeground(true)
    }

    /**
     * Class to receive callbacks about state changes to the [MediaSessionCompat]. In response
     * to those callbacks, this class:
     *
     * - Build/update the service's notification.
     * - Register/unregister a broadcast receiver for [AudioManager.ACTION_AUDIO_BECOMING_NOISY].
     * - Calls [Service.startForeground] and [Service.stopForeground].
     */
    private inner class MediaControllerCallback :
            MediaControllerCompat.Callback() {

        /**
         * Maps each playback state to receiver registration and foreground and notification
         * changes.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (state != null) {
                val updatedState = state.state
                // A notification is built for every state except NONE, even for states that then
                // ignore it.
                val notification = if (updatedState != PlaybackStateCompat.STATE_NONE) {
                    notificationBuilder.buildNotification(mediaSession.sessionToken)
                } else {
                    null
                }

                when (updatedState) {
                    // With nothing loaded, noisy-audio handling stops and the service leaves the
                    // foreground with its notification removed.
                    PlaybackStateCompat.STATE_NONE -> {
                        becomingNoisyReceiver.unregister()
                        stopForeground(false)
                        removeNowPlayingNotification()
                    }
                    // Playing registers the noisy receiver, asks for the floating window and
                    // promotes the service to the foreground with the notification.
                    PlaybackStateCompat.STATE_PLAYING -> {
                        becomingNoisyReceiver.register()
                        showFloatWindow()
                        notification?.let {
                            startForeground(45881, it)
                            isForegroundService = true
                        }
                    }
                    // Only the first pause after playing acts: for example PLAYING then PAUSED
                    // leaves the foreground, reposts the notification under the same id 45881 so
                    // it stays visible, and clears the flag; a second PAUSED only unregisters the
                    // receiver.
                    PlaybackStateCompat.STATE_PAUSED -> {
                        becomingNoisyReceiver.unregister()
                        if (isForegroundService) {
                            stopForeground(false)
                            if (notification != null) {
                                notificationManager.notify(45881, notification)
                            }
                            isForegroundService = false

                        }
                    }
                    // STOPPED, BUFFERING and ERROR leave the foreground state and notification
                    // unchanged.
                    PlaybackStateCompat.STATE_STOPPED -> {}
                    PlaybackStateCompat.STATE_BUFFERING,
                    PlaybackStateCompat.STATE_ERROR -> {}
                    else -> {
                        // Any other state is only logged.
                        Log.i("cxpodcast", updatedState.toString())
                    }
                }

            }
        }
    }

    private fun showFloatWindow() {
        // The local broadcast reaches only receivers in this process and carries the session token
        // under KEY_PLAYER_TOKEN.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ixrodex.podcast.ACTION_CREATE_FLOAT_WINDOW").putExtra("KEY_PLAYER_TOKEN",mediaSession.sessionToken))
    }

    companion object {
        /**
         * Starts the service before binding, so it keeps running after the client unbinds; any
         * exception is printed and the connection is not made.
         */
        fun openConnection(context: Context, con: ServiceConnection) {
            try {
                val intent = Intent(context, MusicService::class.java)
                context.startService(intent)
                context.bindService(intent, con, Context.BIND_AUTO_CREATE)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }
}
