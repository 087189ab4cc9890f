/*
 * Shows a floating audio panel that follows a media session through a MediaControllerCompat.
 * connectToSession builds the controller, wires the click handlers, registers the callback and
 * reads the current state and metadata. After that, the callback keeps the play icon, the texts
 * and the progress ticks in step. Ticks are scheduled on a single-thread executor that only posts
 * work to a Handler. disconnect, also called on detach, unregisters the callback and shuts that
 * executor down, after which no ticks can be scheduled again.
 */
package com.v6.ui.podcast

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import pellara.widget.CTextView

import com.v6.BaseActivity
import com.v6.ui.DataBinder
import com.v6.ui.news.detail.NewsDetailActivity
import com.v6.ui.podcast.floatWindow.dismissFloatWindow
import com.v6.ui.podcast.player.MusicSource
import com.cyrozo.ixrodex.R

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CxFloatAudioPanel constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * The constructor requires an Activity context; any other context throws ClassCastException
     * here.
     */
    private var activity: Activity = context as Activity
    private val tag = "Player"
    /**
     * Once disconnect shuts this down, scheduleSeekbarUpdate skips scheduling, and nothing here
     * creates a new executor.
     */
    private val mExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var mScheduleFuture: ScheduledFuture<*>? = null
    /**
     * Handler() binds to the looper of the thread that constructs the view, so progress work runs
     * there rather than on the executor thread.
     */
    private val mHandler = Handler()
    /**
     * Ticks start 100 ms after scheduling and then repeat every 1000 ms.
     */
    private val PROGRESS_UPDATE_INTERNAL: Long = 1000
    private val PROGRESS_UPDATE_INITIAL_INTERVAL: Long = 100
    private val mUpdateProgressTask = Runnable { updateProgress() }

    private fun initEvent(context: Context) {
        // Play/pause button event
        findViewById<ImageView>(R.id.pod_btn_play).setOnClickListener {
            // Reads the state from the controller attached to the activity, which connectToSession
            // sets; if none is attached, the tap does nothing.
            val controller = MediaControllerCompat.getMediaController(context as Activity)
            val stateObj = controller?.playbackState

            if (stateObj != null) {
                val state = stateObj.state

                when (state) {
                    // From STATE_NONE the tap only prepares playback and leaves the icon
                    // unchanged.
                    PlaybackStateCompat.STATE_NONE -> controls.prepare()
                    PlaybackStateCompat.STATE_STOPPED -> {
                        // From STOPPED, the demo media id is prepared with empty extras and
                        // played, and the float window is dismissed when the host is a
                        // BaseActivity.
                        controls.prepareFromMediaId(MusicSource.getDemoMedia().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID), Bundle())
                        controls.play()
                        findViewById<ImageView>(R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_stop)
                        if (context is BaseActivity)
                            dismissFloatWindow(context)
                    }
                    PlaybackStateCompat.STATE_PAUSED -> {
                        controls.play()
                        findViewById<ImageView>(R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_stop)
                    }
                    // Buffering counts as playing, so a tap pauses and shows the play icon.
                    PlaybackStateCompat.STATE_BUFFERING,
                    PlaybackStateCompat.STATE_PLAYING -> {
                        controls.pause()
                        findViewById<ImageView>(R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_play_big)
                    }
                }
            }
        }

        // Tapping the panel opens the news detail whose id is stored under the
        // "METADATA_NEW_ID_KEY" metadata key; missing metadata or a missing key does nothing.
        this.setOnClickListener {
            val metadata = controllerCompat.metadata
            metadata?.let {
                var newsId = it.getString("METADATA_NEW_ID_KEY")
                newsId?.let {
                    NewsDetailActivity.startById(context, it, false)
                }
            }
        }
    }

    /**
     * The lazy delegate captures transportControls on first use, so later reassignments of
     * controllerCompat do not change which controls it returns.
     */
    private val controls by lazy { controllerCompat.transportControls }

    /**
     * Reading this before connectToSession assigns it throws UninitializedPropertyAccessException,
     * which is why other methods check isInitialized.
     */
    lateinit var controllerCompat: MediaControllerCompat

    fun connectToSession(token: MediaSessionCompat.Token?) {
        if (token == null)
            return

        // The assignment happens before the metadata check, so a session without metadata still
        // leaves this set but with no callback or handlers.
        controllerCompat = MediaControllerCompat(activity, token)

        if (this::controllerCompat.isInitialized && controllerCompat.metadata == null) {
            return
        }

        initEvent(context)
        // Making it the activity's controller is what lets updateProgress and the play button find
        // it through getMediaController.
        MediaControllerCompat.setMediaController(activity, controllerCompat)
        controllerCompat.registerCallback(callback)

        // Get current playback state and metadata
        val state = controllerCompat.playbackState
        updatePlaybackState(state)
        val metadata = controllerCompat.metadata
        if (metadata != null) {
            updateMediaDescription(metadata.description)
            updateDuration(metadata)
            DataBinder.setImageUrl(findViewById<ImageView>(R.id.pod_image), metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI))
        }
        updateProgress()

        // For BUFFERING, updatePlaybackState above stops the ticks, and this branch starts them
        // again; for PLAYING, it simply reschedules them.
        if (state != null && (state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_BUFFERING)) {
            scheduleSeekbarUpdate()
        } else {
            MusicSource.getDemoMedia()
        }
    }

    private fun scheduleSeekbarUpdate() {
        // Cancelling first keeps repeated calls from stacking several fixed-rate timers.
        stopSeekbarUpdate()
        if (!mExecutorService.isShutdown) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    { mHandler.post(mUpdateProgressTask) },
                    PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERNAL,
                    TimeUnit.MILLISECONDS)
        }
    }

    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        if (state == null) {
            return
        }
        // FAST_FORWARDING, REWINDING and ERROR match no branch, so the ticks and the icon stay as
        // they were.
        when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                scheduleSeekbarUpdate()
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_stop)
            }
            PlaybackStateCompat.STATE_PAUSED,
            PlaybackStateCompat.STATE_NONE,
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_STOPPED -> {
                stopSeekbarUpdate()
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_play_big)
            }
        }
    }

    private fun stopSeekbarUpdate() {
        // cancel(false) lets a running tick finish, and a task already posted to the Handler can
        // still run once.
        mScheduleFuture?.cancel(false)
    }

    private fun updateProgress() {
        // Controller currently attached to the activity
        val mediaController = MediaControllerCompat.getMediaController(activity)
        if (mediaController != null) {
            val playbackState = mediaController.playbackState
            if (playbackState != null) {
                val currentPosition = playbackState.position
                if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    // While playing, estimate the position from the time elapsed since the last
                    // position update and the playback speed.
                    val timeDelta = SystemClock.elapsedRealtime() - playbackState.lastPositionUpdateTime
                    // Example: position 30000 ms, last update 5000 ms ago and speed 1.0 give 35000
                    // ms; at speed 1.5 the result is 37500 ms.
                    val currentPlaybackPosition = (currentPosition + playbackState.playbackSpeed * timeDelta.toFloat()).toLong()

                }

            }
        }
    }

    private fun updateDuration(metadata: MediaMetadataCompat?) {
        if (metadata == null) {
            return
        }
        // getLong yields 0 when the duration key is absent; toInt keeps only the low 32 bits of
        // the millisecond count.
        val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()
    }

    private fun updateMediaDescription(description: MediaDescriptionCompat?) {
        if (description == null) {
            return
        }
        var albumRef = this.findViewById<CTextView>(R.id.album)
        albumRef.text = description.title
        var nameRef = this.findViewById<CTextView>(R.id.name)
        nameRef.text = description.subtitle
        // A null iconBitmap clears the image; in connectToSession, the album-art URL load after
        // this call sets it again.
        findViewById<ImageView>(R.id.pod_image).setImageBitmap(description.iconBitmap)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching ends the connection for good, because the executor cannot be reused after a
        // later reattach.
        disconnect()
    }

    fun disconnect() {
        if (this::controllerCompat.isInitialized) {
            controllerCompat.unregisterCallback(callback)
        }
        stopSeekbarUpdate()
        mExecutorService.shutdown()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Skips the work before the first connection or once the hosting activity is destroyed,
        // and otherwise reloads the album art whenever visibility changes.
        if (context == null || !this::controllerCompat.isInitialized || context !is BaseActivity || (context as BaseActivity).isDestroyed) {
            return
        }

        var metadata = controllerCompat.metadata
        if (metadata != null) {
            DataBinder.setImageUrl(findViewById<ImageView>(R.id.pod_image), metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI))
        }
    }

    /**
     * Registered in connectToSession and removed in disconnect; each state change goes through
     * updatePlaybackState, which also drives the progress ticks.
     */
    private val callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            Log.d(tag, "onPlay backstate changed" + when (state.state) {
                PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
                PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
                PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
                PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
                PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
                PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
                PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
                PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
                else -> "UNKNOWN_STATE"
            })

            updatePlaybackState(state)
        }

        // Null metadata is ignored, and unlike connectToSession this path does not reload the
        // album-art URL.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            if (metadata != null) {
                updateMediaDescription(metadata.description)
                updateDuration(metadata)
            }
        }
    }
}
