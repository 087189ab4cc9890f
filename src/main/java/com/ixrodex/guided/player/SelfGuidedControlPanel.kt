/*
 * Plays one tour stop through the bound music service and keeps a stop window's player views in
 * step with the media session. startMusicService binds to the service; the connection builds a
 * ViewBinder on the session token and hands it to the caller. The caller then calls connect2View,
 * which prepares the stop (resuming at currentPosition) and wires up the controls. A task that
 * runs once a second copies the session position into currentPosition, moves the seek bar and
 * times, and reports completion. stopMusicService saves the final position, stops playback,
 * unbinds and stops the service.
 */
package com.ixrodex.guided.player

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.ixrodex.AppConfig
import com.ixrodex.R
import com.ixrodex.guided.entities.TourDetailEntity
import com.ixrodex.guided.entities.TourStopEntity
import com.ixrodex.media.MusicService
import com.ixrodex.media.player.MusicSource
import com.melvetix.common.base.BasicActivity

/**
 * The audio of one tour stop on the music service: binds the service, hands the stop to it and
 * drives the stop window's player (play/pause, back 15 s, forward 30 s, the seek bar with the time
 * played and left). It keeps the position reached, and tells its listener on every progress tick
 * whether the stop counts as listened to (90 % played).
 */
class SelfGuidedControlPanel(
    private val activity: BasicActivity,
    private val detail: TourDetailEntity,
    private val step: TourStopEntity
) {

    companion object {
        /**
         * A stop counts as listened to from 90 % of its length, for example from 108000 ms of a
         * 120000 ms stop.
         */
        private const val COMPLETED_RATIO = 0.9f
        private const val PROGRESS_INTERVAL = 1000L
        const val GENRE_SELF_GUIDED = "SelfGuided"
    }

    /** The position reached in the stop's audio, in milliseconds. */
    var currentPosition: Long = 0

    /** The length of the stop's audio in milliseconds (as the player knows it, else as the tour gives it). */
    val totalDuration: Long
        get() {
            // The session's duration counts only when its metadata is this stop's. Otherwise the
            // tour's figure is used: a step.duration of 120 gives 120000 ms.
            val known = currentViewBinder?.duration ?: 0L
            return if (known > 0) known else step.duration * 1000L
        }

    /** The binder of the window's player while the service is connected. */
    var currentViewBinder: ViewBinder? = null
        private set

    private var onProgressChanged: ((Boolean) -> Unit)? = null
    private var onConnected: ((ViewBinder) -> Unit)? = null
    /**
     * True between a bind and its unbind, so stopMusicService unbinds at most once, however often
     * it runs.
     */
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type is ignored, which leaves currentViewBinder null and
            // onConnected uncalled.
            val musicService = (service as? MusicService.LocalBinder)?.service ?: return
            val binder = ViewBinder(musicService.mediaSession.sessionToken)
            currentViewBinder = binder
            onConnected?.invoke(binder)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Drops the tick and the callback, so the views stop updating.
            currentViewBinder?.disconnect()
            currentViewBinder = null
        }
    }

    fun setOnProgressChanged(listener: (Boolean) -> Unit) {
        onProgressChanged = listener
    }

    /** Starts and binds the music service; [onConnected] gets the binder once it is there. */
    fun startMusicService(onConnected: (ViewBinder) -> Unit) {
        // Kept so that a service reconnection hands its new binder to the same caller.
        this.onConnected = onConnected
        bound = true
        MusicService.openConnection(activity, connection)
    }

    /** Stops the stop's audio and lets the service go. */
    fun stopMusicService() {
        // Stopping through the binder first records the final position in currentPosition.
        currentViewBinder?.stop()
        if (bound) {
            bound = false
            MusicService.unbindConnection(activity, connection)
        }
        MusicService.stopMusic(activity)
        currentViewBinder = null
    }

    /** Joins the service's session to the player views of a stop window. */
    inner class ViewBinder(token: MediaSessionCompat.Token) {

        private val controller = MediaControllerCompat(activity, token)
        private val handler = Handler(Looper.getMainLooper())
        private var view: View? = null
        private var tracking = false
        /**
         * The asset's file URL is both the media id to prepare and the key that tells this stop's
         * session metadata apart from another item's.
         */
        private val mediaId = AppConfig.getFileUrl(step.asset)

        internal val duration: Long
            get() = controller.metadata?.takeIf { isThisStop(it) }?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 0L

        private val progressTask = object : Runnable {
            override fun run() {
                updateProgress()
                // Reposts itself every PROGRESS_INTERVAL until disconnect removes it.
                handler.postDelayed(this, PROGRESS_INTERVAL)
            }
        }

        private val callback = object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                showState(state)
            }

            override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
                showDuration()
            }
        }

        fun connect2View(view: View) {
            this.view = view
            MusicSource.buildMediaMeta(mediaId, mediaId, step.title, detail.title, step.duration.toLong(),
                step.stopName, step.stopName, step.id, AppConfig.getImageUrl(step.stopImg), GENRE_SELF_GUIDED)
            // Registered before the state checks, so state changes from the prepare below reach
            // the views.
            controller.registerCallback(callback)
            val state = controller.playbackState?.state
            // a stop not prepared yet (or stopped since) is prepared again, from where it was left
            if (controller.metadata?.let { isThisStop(it) } != true || state == null || state == PlaybackStateCompat.STATE_NONE) {
                controller.transportControls.prepareFromMediaId(mediaId, Bundle())
                // Resumes where this panel last left the stop, for example when a window reopens
                // after stop() saved the position.
                if (currentPosition > 0) controller.transportControls.seekTo(currentPosition)
            }

            view.findViewById<ImageView>(R.id.news_details_podcast_play).setOnClickListener {
                when (controller.playbackState?.state) {
                    // Buffering counts as playing, so a tap while the audio is loading pauses it
                    // instead of starting it again.
                    PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> controller.transportControls.pause()
                    else -> controller.transportControls.play()
                }
            }
            view.findViewById<ImageView>(R.id.news_detail_podcast_previous).setOnClickListener {
                controller.transportControls.rewind()
            }
            view.findViewById<ImageView>(R.id.news_details_podcast_forward).setOnClickListener {
                controller.transportControls.fastForward()
            }
            view.findViewById<SeekBar>(R.id.news_details_podcast_seek).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // While dragging, only the times follow the thumb; the seek happens once, on
                    // release.
                    if (fromUser) showTimes(progress.toLong())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Stops the tick from moving the thumb under the user's finger.
                    tracking = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    tracking = false
                    currentPosition = seekBar.progress.toLong()
                    controller.transportControls.seekTo(currentPosition)
                }
            })
            showDuration()
            showState(controller.playbackState)
            showTimes(currentPosition)
            // Removed first so that connecting again does not start a second tick.
            handler.removeCallbacks(progressTask)
            handler.post(progressTask)
        }

        fun disconnect() {
            handler.removeCallbacks(progressTask)
            controller.unregisterCallback(callback)
            view = null
        }

        internal fun stop() {
            // Read before disconnecting and stopping, so the last position and the completion
            // report come from the session while it still holds this stop.
            updateProgress()
            disconnect()
            controller.transportControls.stop()
        }

        private fun isThisStop(metadata: MediaMetadataCompat) =
            metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId

        /** Takes the position from the session (moved on by the time since it was reported). */
        private fun updateProgress() {
            val state = controller.playbackState ?: return
            // Nothing changes while the session holds another item, so the saved position
            // survives.
            if (controller.metadata?.let { isThisStop(it) } != true) return
            if (state.state == PlaybackStateCompat.STATE_NONE) return
            var position = state.position
            if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                // The session reports a position and the time it was taken. While playing, the
                // position is moved on by the elapsed time multiplied by the speed: 10000 ms
                // reported 2500 ms ago at speed 1.0 gives 12500 ms.
                position += ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed).toLong()
            }
            val total = totalDuration
            // Capped at the length so the bar never runs past its end. With no known length, the
            // position is left as it is.
            currentPosition = if (total > 0) position.coerceAtMost(total) else position
            if (!tracking) {
                // The seek bar counts in milliseconds, the same unit as the max set in
                // showDuration.
                view?.findViewById<SeekBar>(R.id.news_details_podcast_seek)?.progress = currentPosition.toInt()
                showTimes(currentPosition)
            }
            // Reported on every tick, true or false. With a length of 120000 ms it is true from
            // 108000 ms on; it stays false while no length is known.
            onProgressChanged?.invoke(total > 0 && currentPosition >= total * COMPLETED_RATIO)
        }

        private fun showDuration() {
            view?.findViewById<SeekBar>(R.id.news_details_podcast_seek)?.max = totalDuration.toInt()
            showTimes(currentPosition)
        }

        private fun showTimes(position: Long) {
            val v = view ?: return
            // Converts milliseconds to whole seconds, so 75000 ms shows as 01:15.
            v.findViewById<TextView>(R.id.news_details_podcast_current).text = DateUtils.formatElapsedTime(position / 1000)
            v.findViewById<TextView>(R.id.news_details_podcast_end).text =
                "-" + DateUtils.formatElapsedTime((totalDuration - position).coerceAtLeast(0) / 1000)
        }

        private fun showState(state: PlaybackStateCompat?) {
            val v = view ?: return
            val s = state?.state
            v.findViewById<ProgressBar>(R.id.news_details_podcast_play_progressBar).visibility =
                if (s == PlaybackStateCompat.STATE_BUFFERING) View.VISIBLE else View.GONE
            v.findViewById<ImageView>(R.id.news_details_podcast_play).setImageResource(
                if (s == PlaybackStateCompat.STATE_PLAYING || s == PlaybackStateCompat.STATE_BUFFERING) R.drawable.pod_btn_stop
                else R.drawable.pod_btn_play_big)
        }
    }
}
