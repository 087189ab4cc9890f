/*
 * Builds the now-playing notification from the session's current state. Each build makes a
 * controller from the session token and reads its metadata and playback state. It picks previous,
 * play or pause, and next actions from the state's action flags. It then attaches MediaStyle with
 * the play/pause slot in the compact view. The channel is created on first build on API 26 and
 * later. Button taps reach the session as media button events through MediaButtonReceiver intents.
 */
package com.ixrodex.media.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.ixrodex.R

/**
 * The same id names the channel and every notification posted to it.
 */
const val NOW_PLAYING_CHANNEL = "ixrodex.podcast.NOW_PLAYING"

/**
 * The now-playing notification of the music service: the current item's title, album and
 * description, and the actions the session allows now (previous, play or pause, next). A tap opens
 * the session's activity; dismissing it stops playback.
 */
class NotificationBuilder(private val context: Context) {

    private val platformNotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The actions are built once per builder and reused in every notification.
     */
    private val skipToPreviousAction = NotificationCompat.Action(
        android.R.drawable.ic_media_previous, "Previous",
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
    private val playAction = NotificationCompat.Action(
        android.R.drawable.ic_media_play, "Play",
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY))
    private val pauseAction = NotificationCompat.Action(
        android.R.drawable.ic_media_pause, "Pause",
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE))
    private val skipToNextAction = NotificationCompat.Action(
        android.R.drawable.ic_media_next, "Next",
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
    /**
     * This is used as both the MediaStyle cancel button and the delete intent, so either one stops
     * playback.
     */
    private val stopPendingIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)

    fun buildNotification(sessionToken: MediaSessionCompat.Token): Notification {
        // On API 26 and later the channel must exist before posting; it is created only when
        // missing.
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel()
        }

        // A fresh controller reads the session's latest metadata and state on every build.
        val controller = MediaControllerCompat(context, sessionToken)
        val description = controller.metadata?.description
        val playbackState = controller.playbackState
        // A null state means no action flags, so previous, play and next are all left out.
        val actions = playbackState?.actions ?: 0L
        // Buffering is shown as playing, with the pause button.
        val isPlaying = playbackState != null && (playbackState.state == PlaybackStateCompat.STATE_PLAYING
                || playbackState.state == PlaybackStateCompat.STATE_BUFFERING)

        val builder = NotificationCompat.Builder(context, NOW_PLAYING_CHANNEL)

        // Only add actions for skip back, play/pause, skip forward, based on what's enabled.
        var playPauseIndex = 0
        // Each earlier action shifts the play/pause slot; with previous enabled, the compact view
        // shows index 1.
        if (actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
            builder.addAction(skipToPreviousAction)
            ++playPauseIndex
        }
        // Pause is added whenever playing, without checking the ACTION_PAUSE flag.
        if (isPlaying) {
            builder.addAction(pauseAction)
        } else if (actions and PlaybackStateCompat.ACTION_PLAY != 0L) {
            builder.addAction(playAction)
        }
        if (actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
            builder.addAction(skipToNextAction)
        }

        val mediaStyle = MediaStyle()
            .setCancelButtonIntent(stopPendingIntent)
            .setMediaSession(sessionToken)
            .setShowActionsInCompactView(playPauseIndex)
            .setShowCancelButton(true)

        // A tap opens the activity the session reports, and the subtitle, title and album
        // description fill the text lines.
        return builder.setContentIntent(controller.sessionActivity)
            .setContentText(description?.subtitle)
            .setContentTitle(description?.title)
            .setSubText(description?.description)
            .setLargeIcon(description?.iconBitmap)
            .setDeleteIntent(stopPendingIntent)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.notifications_push_small_icon)
            .setStyle(mediaStyle)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    private fun shouldCreateNowPlayingChannel() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !nowPlayingChannelExists()

    /**
     * getNotificationChannel exists only from API 26, hence the version check.
     */
    private fun nowPlayingChannelExists() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                platformNotificationManager.getNotificationChannel(NOW_PLAYING_CHANNEL) != null

    private fun createNowPlayingChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationChannel = NotificationChannel(NOW_PLAYING_CHANNEL, "Now playing",
            NotificationManager.IMPORTANCE_LOW).apply {
            description = "The podcast or tour stop that is playing"
        }
        platformNotificationManager.createNotificationChannel(notificationChannel)
    }
}
