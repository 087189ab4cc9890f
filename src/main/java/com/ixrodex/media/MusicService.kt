/*
 * Runs podcast playback as an Android service. An ExoPlayer wrapped in
 * AudioFocusExoPlayerDecorator is attached to a MediaSession through MediaSessionConnector, which
 * turns transport controls and media buttons into player calls. A MediaController on the same
 * session reports playback state to MediaControllerCallback, which registers the noisy receiver,
 * shows the float window and moves the service in and out of the foreground. Clients start and
 * bind through openConnection and reach the instance through LocalBinder. ACTION_STOP or removing
 * the task stops playback, clears the notification, closes the float window and stops the service.
 */
package com.ixrodex.media

import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.AudioAttributesCompat
import androidx.media.session.MediaButtonReceiver
import com.ixrodex.media.player.AudioFocusExoPlayerDecorator
import com.ixrodex.media.player.BecomingNoisyReceiver
import com.ixrodex.media.player.NotificationBuilder
import com.ixrodex.media.player.UampPlaybackPreparer
import com.ixrodex.notifications.source.entities.PushEntity
import com.ixrodex.redirect.RouterActivity
import com.ixrodex.utils.GlobalHelper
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
import com.liulishuo.okdownload.OkDownloadProvider

class MusicService : Service() {

    private val tag = "MusicService"

    private val iBinder: LocalBinder
    private lateinit var mediaController: MediaControllerCompat
    lateinit var mediaSession: MediaSessionCompat
    /**
     * True from startForeground on PLAYING until the PAUSED branch leaves the foreground, so
     * repeated paused states do not call stopForeground and notify again.
     */
    private var isForegroundService = false
    private lateinit var becomingNoisyReceiver: BecomingNoisyReceiver
    private lateinit var mainHandler: Handler
    /**
     * Music and media usage attributes, handed to the decorator together with the AudioManager.
     */
    private val audioAttributes = AudioAttributesCompat.Builder()
        .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
        .setUsage(AudioAttributesCompat.USAGE_MEDIA)
        .build()
    private lateinit var notificationBuilder: NotificationBuilder
    private lateinit var notificationManager: NotificationManagerCompat
    private var mediaSessionConnector: MediaSessionConnector? = null

    companion object {



        /**
         * The service is started before it is bound, so it keeps running after the last client
         * unbinds until stopSelf is called. Any exception from either call is printed and
         * swallowed.
         */
        fun openConnection(context: Context, con: ServiceConnection) {
            try {
                val intent = Intent(context, MusicService::class.java)
                context.startService(intent)
                context.bindService(intent, con, Context.BIND_AUTO_CREATE)
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Hands ACTION_STOP to onStartCommand: playback stops, the notification and the float
         * window go, and the service stops itself (a client still bound keeps it until it unbinds).
         */
        fun stopMusic(context: Context) {
            try {
                val intent = Intent(context, MusicService::class.java)
                intent.action = ACTION_STOP
                context.startService(intent)
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Only unbinds, so a started service keeps playing. Unbinding a connection that is not
         * registered throws, and that exception is caught and printed.
         */
        fun unbindConnection(context: Context, con: ServiceConnection) {
            try {
                val intent = Intent(context, MusicService::class.java)
                context.unbindService(con)
            }
            catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }


    init {
        iBinder = LocalBinder()
    }

    fun getTag(): String {
        return tag
    }

    val exoPlayer: ExoPlayer
        get() = exoPlayerDelegate

    /**
     * Returned from onBind so that clients in the same process can cast the IBinder and call the
     * service directly.
     */
    inner class LocalBinder : Binder() {
        val service: MusicService
            get() {
                return this@MusicService
            }
    }

    /**
     * Every client receives the same binder instance.
     */
    override fun onBind(intent: Intent): IBinder? {
        mainHandler.post {
        }

        return iBinder
    }

    /**
     * The intent here is the one used for binding, so this branch runs only when a client bound
     * with ACTION_STOP. The intent from openConnection carries no action.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        Log.d(tag, "one activity unbind")

        if(intent?.action == ACTION_STOP) {
            stopMusicService()
        }

        return super.onUnbind(intent)
    }

    /**
     * Media button intents go to the session first. The ACTION_STOP check runs after that, so the
     * stop is still handled for the same start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        MediaButtonReceiver.handleIntent(mediaSession, intent)

        if(intent?.action == ACTION_STOP) {
            stopMusicService()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Lazy, so the player is built on first access, which happens in onCreate once the service has
     * a Context, rather than during construction.
     */
    private val exoPlayerDelegate: AudioFocusExoPlayerDecorator by lazy {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        AudioFocusExoPlayerDecorator(audioAttributes, audioManager,
            ExoPlayerFactory.newSimpleInstance(
                DefaultRenderersFactory(this@MusicService),
                DefaultTrackSelector(),
                DefaultLoadControl()))
    }

    override fun onCreate() {
        super.onCreate()

        mainHandler = Handler(mainLooper)


        // Opens RouterActivity with a PushEntity when the session activity is launched. Its mid is
        // the current meeting id, or empty when there is none. On M and later the PendingIntent is
        // immutable and updates any existing one; below M no flags are passed.
        val sessionActivityPendingIntent = PendingIntent.getActivity(
             this, 0, Intent(
                this,
                RouterActivity::class.java
            ).apply {
                var pushEntity = PushEntity()
                pushEntity.pid = "podcasts"
                pushEntity.link = "p_news_pod_playing"
                pushEntity.mid = GlobalHelper.meeting?.id ?: ""
                putExtra("PUSH_ENTITY", pushEntity)
            }
            , if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else 0
        )



        // An explicit broadcast to the app's MediaButtonReceiver. The same component is also
        // passed to the session constructor below.
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)

        mediaButtonIntent.setClass(this, MediaButtonReceiver::class.java)

        val mbrComponent = ComponentName(applicationContext.packageName, MediaButtonReceiver::class.java.name)
        mediaButtonIntent.component = mbrComponent

        val mbrReceiver = PendingIntent.getBroadcast(OkDownloadProvider.context, 0, mediaButtonIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else 0)

        // The session is active from creation, so it can take media button commands before
        // anything plays.
        mediaSession = MediaSessionCompat(this, "MusicService", mbrComponent, mbrReceiver).apply {
            setSessionActivity(sessionActivityPendingIntent)

            setActive(true)
        }



        // Because ExoPlayer will manage the MediaSession, add the service as a callback for state changes.
        mediaController = MediaControllerCompat(this, mediaSession).apply {
            registerCallback(MediaControllerCallback())
        }

        // Lets the session receive media button and transport control commands.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        becomingNoisyReceiver = BecomingNoisyReceiver(this, mediaSession.sessionToken)

        notificationBuilder = NotificationBuilder(this)
        notificationManager = NotificationManagerCompat.from(this)

        // The first two arguments are the rewind and fast-forward steps in milliseconds.
        val mediaSessionConnector =
            MediaSessionConnector(mediaSession, DefaultPlaybackController(15000, 30000, 3))

        val userAgent = Util.getUserAgent(this, "ixrodex.podcast")
        // The connector forwards session commands to exoPlayer. Prepare requests go to
        // UampPlaybackPreparer, which is given a data source factory that uses this user agent.
        mediaSessionConnector.setPlayer(exoPlayer,
            UampPlaybackPreparer(exoPlayer,
                DefaultDataSourceFactory(this, userAgent, null)))

        mediaSessionConnector.setQueueNavigator(
            UampQueueNavigator(mediaSession, this)
        )

        // Kept in a field so that onDestroy can detach the player.
        this.mediaSessionConnector = mediaSessionConnector
    }

    /**
     * Swiping the task away stops playback and the service, even while it is playing.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)

        stopMusicService()


    }

    /**
     * Stopping through transportControls lets the connector stop the player. Only then are the
     * foreground notification, the float window and the service removed. An exception in any step
     * skips the steps after it and is only printed.
     */
    private fun stopMusicService() {
        try {
            mediaController.transportControls.stop()



            removeNowPlayingNotification()

            closeFloatWindow(this)

            this.stopSelf()
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The player is detached from the connector before it is released. The session is then
     * deactivated and released.
     */
    override fun onDestroy() {
        mediaSessionConnector?.setPlayer(null, null)
        exoPlayer.release()

        mediaSession.apply {
            isActive = false
            release()
        }
    }

    /**
     * Only metadata whose genre is "Podcasts" opens the float window. The local broadcast carries
     * the session token and is delivered only inside this process.
     */
    private fun showFloatWindow() {
        val metadata = mediaController.metadata

        if(metadata != null && metadata.getString(MediaMetadataCompat.METADATA_KEY_GENRE) == "Podcasts") {
            val intent = Intent("ixrodex.podcast.ACTION_CREATE_FLOAT_WINDOW")
            intent.putExtra("KEY_PLAYER_TOKEN", mediaSession.sessionToken)

            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }

    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            state?.also {
                
                val updatedState = it.state
                // A notification is built for every state except NONE, so it is non-null in the
                // PLAYING and PAUSED branches.
                val notification = if (updatedState != PlaybackStateCompat.STATE_NONE) {
                    notificationBuilder.buildNotification(mediaSession.sessionToken)
                } else { null }

                when(updatedState) {
                    // With no state, the service stops listening for noisy audio, leaves the
                    // foreground and removes the notification.
                    PlaybackStateCompat.STATE_NONE -> {
                        becomingNoisyReceiver.unregister()
                        stopForeground(false)

                        removeNowPlayingNotification()
                    }
                    // These states leave the foreground status, the notification and the receiver
                    // as they are.
                    PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.STATE_ERROR -> {
                    }
                    // stopForeground(false) keeps the notification. Reposting it under the same id
                    // 45881 keeps it on screen after the service is no longer in the foreground.
                    PlaybackStateCompat.STATE_PAUSED -> {
                        becomingNoisyReceiver.unregister()
                        if (isForegroundService) {
                            stopForeground(false)
                            notification?.run { notificationManager.notify(45881, this) }
                            isForegroundService = false
                        }
                    }
                    // Each playing update registers the noisy receiver, sends the float window
                    // broadcast and calls startForeground again with id 45881, which refreshes the
                    // notification.
                    PlaybackStateCompat.STATE_PLAYING -> {
                        becomingNoisyReceiver.register()
                        showFloatWindow()

                        startForeground(45881, notification)
                        isForegroundService = true
                    }
                    else -> Log.i("cxpodcast", updatedState.toString())
                }
            }
        }

    }

    /**
     * Each timeline window's tag is expected to be a MediaDescriptionCompat. getWindow with setTag
     * true fills in the tag, and the cast throws for any other tag. One Window object is reused
     * for every lookup.
     */
    private class UampQueueNavigator(mediaSession: MediaSessionCompat, val context: MusicService) : TimelineQueueNavigator(mediaSession) {

        private val window = Timeline.Window()

        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {

            val mediaDescription = player.currentTimeline.getWindow(windowIndex, window, true).tag as MediaDescriptionCompat

            return mediaDescription
        }

        override fun onSkipToNext(player: Player?) {
            super.onSkipToNext(player)
        }

    }

    /**
     * stopForeground(true) both leaves the foreground and removes the notification that was posted
     * with startForeground.
     */
    private fun removeNowPlayingNotification() {
        stopForeground(true)
    }
}
