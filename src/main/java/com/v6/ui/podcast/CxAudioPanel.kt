/*
 * Shows a podcast player panel that sends commands to a media session through its transport
 * controls and mirrors the session's state back into its views. connectToSession must run first.
 * It picks or builds the MediaControllerCompat, stores the player and the prepare bundle, and
 * wires the buttons and seek bars through initEvent. It then registers the callback and either
 * resumes ticking or prepares media for contentData. After that, the callback feeds state and
 * metadata changes into updatePlaybackState and updateDuration, while a single-thread scheduler
 * posts updateProgress to the main thread. disconnect, run on detach, unregisters the callback and
 * shuts the scheduler down.
 */
package com.v6.ui.podcast

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import pellara.widget.CTextView

import com.ixrodex.CxMetrics
import com.ixrodex.CxTrackingFirebase
import com.google.android.exoplayer2.SimpleExoPlayer
import com.v6.BaseActivity
import com.v6.data.response.NewsItem
import com.ixrodex.media.player.MusicSource
import com.cyrozo.ixrodex.Metric
import com.cyrozo.ixrodex.R

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The inflating context must be a BaseActivity, since init casts it. It must also be the Activity
 * that holds the session controller, because controls and several handlers cast context to
 * Activity.
 */
class CxAudioPanel constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    var contentData: NewsItem? = null
    private val TAG = "Player"
    private var activity: BaseActivity
    /**
     * Resolved on first use from the controller registered on the activity, so that first use has
     * to come after connectToSession calls setMediaController.
     */
    private val controls by lazy {
        MediaControllerCompat.getMediaController(context as Activity).transportControls
    }

    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * The single worker thread only times the progress ticks; the view work itself is posted to
     * mHandler, which is bound to the looper of the thread that builds the view.
     */
    private val mExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val mHandler = Handler()
    private var mScheduleFuture: ScheduledFuture<*>? = null
    /**
     * Extras handed to connectToSession and reused by playCurrentMusic when preparing; when it is
     * null, Bundle.EMPTY is sent instead.
     */
    private var podcastBundle: Bundle? = null


    /**
     * Period and first delay, in milliseconds, for scheduleSeekbarUpdate.
     */
    private val PROGRESS_UPDATE_INTERNAL: Long = 1000
    private val PROGRESS_UPDATE_INITIAL_INTERVAL: Long = 100
    /**
     * Copy of the music-stream volume index, seeded from AudioManager in initEvent and stepped by
     * one per volume key in onKeyDown.
     */
    private var currentVolume: Int = 0

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.pod_audio_panel, this, true)
        activity = context as BaseActivity
    }

    /**
     * Each volume key moves currentVolume by one, for example from 7 to 8 on volume up, and writes
     * it to STREAM_MUSIC with flags 0, so no system volume UI is requested. Any other key
     * reapplies the unchanged value. The volume bar is synced afterwards, and the event still goes
     * to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                currentVolume++
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                currentVolume--
            }
        }

        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            currentVolume,
            0
        )

        val volumeBar = findViewById<SeekBar>(R.id.volume)
        volumeBar.progress = currentVolume // 更新音量
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Set in connectToSession; the volume seek bar reads its audioStreamType.
     */
    private lateinit var exoPlayer: SimpleExoPlayer
    /**
     * Last value seen under the METADATA_NEW_ID_KEY metadata entry; it stays empty until the first
     * tick, so the first id seen is not treated as a track change.
     */
    var oldId: String = ""

    /**
     * Attaches every view listener and seeds the volume bar from the current stream volume; it is
     * only reached from connectToSession once the controller has metadata.
     */
    private fun initEvent(context: Context) {

        findViewById<ImageView>(R.id.pod_btn_play).setOnClickListener(object : OnClickListener{

            override fun onClick(view: View?) {

                val mediaController = MediaControllerCompat.getMediaController(context as Activity)
                val stateObj = mediaController?.playbackState
                // After connectToSession, both this field and the activity's controller refer to
                // the same registered controller.
                val metadata = this@CxAudioPanel.mediaController.metadata

                // Clicks are ignored until contentData has been set.
                if (contentData == null) return

                // With no playback state, the click has no effect.
                stateObj?.let {
                    when (it.state) {
                        // An idle session prepares and starts the panel's item from scratch
                        // through playCurrentMusic.
                        PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.STATE_STOPPED->{
                            playCurrentMusic()
                        }
                        PlaybackStateCompat.STATE_PAUSED -> {
                            // Media ids are compared to source_url; a paused session that holds a
                            // different item is stopped and switched to this panel's item.
                            if (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != contentData!!.source_url) {
                                controls.stop()
                                playCurrentMusic()
                            } else {
                                // A position within 100 ms of the end counts as finished, so
                                // playback restarts from 0; for example, duration 180000 with
                                // position 179950 gives 50, which triggers the rewind.
                                if(Math.abs(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) - it.position) < 100 ){
                                    controls.seekTo(0)
                                }
                                controls.play()
                            }
                            // The icon switches to pod_btn_stop straight away instead of waiting
                            // for updatePlaybackState.
                            findViewById<ImageView>(R.id.pod_btn_play)
                                .setImageResource(R.drawable.pod_btn_stop)
                        }
                        // Buffering is handled like playing, so a click on the same item pauses
                        // it.
                        PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> {
                            if (metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != contentData!!.source_url) {
                                controls.stop()
                                playCurrentMusic()
                            } else {
                                controls.pause()
                                findViewById<ImageView>(R.id.pod_btn_play)
                                    .setImageResource(R.drawable.pod_btn_play_big)
                            }
                        }
                    }
                }

            }
        })

        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        currentVolume =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) // 获得当前音量大小 (区间是 0 ~ maxVolume)
        val volumeBar = findViewById<SeekBar>(R.id.volume)
        volumeBar.max = maxVolume // 将声音大小的上限传进去
        volumeBar.progress = currentVolume // 设置当前 UI 的音量大小，也就是 Seekbar 的位置
        // 暴露含有 Seekbar 事件更新音量的手柄
        this.findViewById<SeekBar>(R.id.volume).apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener
            {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    // Every progress change writes the volume to the player's stream type,
                    // including programmatic ones such as onKeyDown setting progress, because
                    // fromUser is not checked.
                    audioManager.setStreamVolume(
                        exoPlayer.audioStreamType /* audioStream */,
                        progress /* index */,
                        0 /* flags */
                    )

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }

        // Progress is in milliseconds, matching the duration that updateDuration sets as max.
        findViewById<SeekBar>(R.id.progress).setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                 // Elapsed label: progress 65000 becomes 65 seconds before formatting.
                 findViewById<CTextView>(R.id.current).setText(DateUtils.formatElapsedTime((progress / 1000).toLong()))
                 val metadata: MediaMetadataCompat? = mediaController.metadata
                 if ( metadata != null ) {
                     val remainingMillis = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                  // The remaining label is duration minus progress with a leading minus sign; for
                  // example, 180000 - 65000 = 115000 ms, shown as 115 seconds.
                  findViewById<CTextView>(R.id.total).setText("-"+DateUtils.formatElapsedTime(((remainingMillis-progress.toLong()) / 1000)))
                 }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The seek is sent only on release rather than on every drag step, and the tick
                // restarts so the bar continues from the new position.
                controls.seekTo(seekBar?.progress!!.toLong())
                scheduleSeekbarUpdate()
            }
        })

        findViewById<ImageView>(R.id.fastforword).setOnClickListener(object: OnClickListener {
            override fun onClick(view: View?) {
                controls.fastForward()
            }
        })

        findViewById<ImageView>(R.id.rewind).setOnClickListener(object : OnClickListener{
            override fun onClick(view: View?) {
                controls.rewind()
            }
        })

        findViewById<LinearLayout>(R.id.btn_to_playlist).setOnClickListener(PlaylistClickListener(context))
    }

    /**
     * Starts contentData: it builds its metadata through MusicSource.buildMediaMeta, then either
     * resumes the same item already loaded in the session or prepares it by source_url and sends
     * play after 200 ms. It needs contentData and its series to be non-null.
     */
    fun playCurrentMusic() {
        CxMetrics.tracking(178, "play")
        val mediaId = contentData!!.source_url
        val title = contentData!!.title
        val album = contentData?.series?.name ?: ""
        val duration = contentData!!.duration.toLong()
        val image = contentData!!.series.name
        val genre = contentData!!.id
        val sourceUriT = contentData!!.series.image
        val sourceUri = sourceUriT

        MusicSource.buildMediaMeta(
            mediaId, mediaId, title, album, duration, title, image, genre, sourceUri
        )

        val metadata = mediaController.metadata
        val tempController = MediaControllerCompat.getMediaController(context as Activity)
        val temp = tempController?.playbackState

        // If the same media is already loaded, it resumes in place, rewinding first when within
        // 100 ms of the end, and returns without the delayed play.
        if (temp != null && metadata != null &&
            metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == contentData!!.source_url
        ) {
            if (Math.abs(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) - temp.position) < 100 ) {
                controls.seekTo(0)
            }
            controls.play()
            return
        } else{
            // An empty source_url skips the prepare, but the delayed play below is still posted.
            if (!contentData?.source_url.isNullOrEmpty()) {
                    if (podcastBundle != null) {
                        controls.prepareFromMediaId(contentData?.source_url, podcastBundle)
                    } else {
                        controls.prepareFromMediaId(contentData?.source_url, Bundle.EMPTY)
                    }
            }
        }
        // Play follows the prepare request after a 200 ms delay on the UI thread.
        postDelayed(object : Runnable{
            override fun run() {
                controls.play()
            }
        }, 200)

    }

    /**
     * lateinit: connectToSession must set it before any handler, playCurrentMusic or
     * isCurrentMedia reads it.
     */
    private lateinit var mediaController: MediaControllerCompat

    /**
     * Returns early on a null token. It also returns early when the controller has no metadata
     * yet, in which case no listeners or callback are installed.
     */
    fun connectToSession(activity: Activity, token: MediaSessionCompat.Token?, exoPlayer: SimpleExoPlayer, bundle: Bundle?) {
         if (token == null) return

        podcastBundle = bundle

        // This takes the controller already set on the activity, if any. Otherwise a new
        // controller is built from the token below.
        MediaControllerCompat.getMediaController(activity)?.let { mediaController = it }
        this.exoPlayer = exoPlayer

        // A new controller is built from the token only when the activity had none.
        if (!::mediaController.isInitialized)
            mediaController = MediaControllerCompat(activity as Context, token)

        if(mediaController.metadata == null) return

        initEvent(context)
         // Registering the controller on the activity lets controls, updateProgress and the click
         // handlers find it through getMediaController.
         MediaControllerCompat.setMediaController(activity, mediaController)
        mediaController.registerCallback(callback)

        val state = mediaController.playbackState
        updatePlaybackState(state)

        val metadata = mediaController.metadata

        metadata?.let {
            updateMediaDescription(metadata.description)
            updateDuration(metadata)
        }
        updateProgress()

        // A live session (playing, buffering or paused) only restarts ticking. Otherwise it
        // prepares source_url with the given bundle, or falls back to the media id from
        // MusicSource.getDemoMedia when the bundle is null or source_url is empty.
        if (state != null && (
                    state.state == PlaybackStateCompat.STATE_PLAYING ||
                            state.state == PlaybackStateCompat.STATE_BUFFERING ||
                            state.state == PlaybackStateCompat.STATE_PAUSED)) {
            scheduleSeekbarUpdate()
        } else if (bundle != null && contentData!!.source_url.length > 0 ) {
            this.mediaController.transportControls.prepareFromMediaId(
                contentData!!.source_url,
                bundle
            )
        } else {
            val demoId = contentData!!.source_url
            val demoMedia = MusicSource.getDemoMedia(demoId)
            this.mediaController.transportControls.prepareFromMediaId(
                demoMedia.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
                Bundle.EMPTY
            )
        }
    }

    /**
     * Compares the loaded media id with contentData's source_url; null metadata gives false.
     */
    private fun isCurrentMedia(): Boolean {
        val metadata = mediaController.metadata
        val temp = MediaControllerCompat.getMediaController(context as Activity)
        val stateObj = temp?.playbackState

        if (metadata != null &&
            metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == contentData!!.source_url
        ) {
            return true
        }
        return false
    }


    /**
     * Any previous tick is cancelled first, so at most one schedule runs, and nothing is scheduled
     * once disconnect has shut the executor down. The first tick comes after 100 ms and then one
     * every 1000 ms, each posting mUpdateProgressTask so that views are touched only on the
     * handler's thread.
     */
    private fun scheduleSeekbarUpdate() {
        stopSeekbarUpdate()
        if (!mExecutorService.isShutdown) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                object : Runnable {
                    override fun run() {
                        mHandler.post(mUpdateProgressTask)
                    }
                }, PROGRESS_UPDATE_INITIAL_INTERVAL,
                PROGRESS_UPDATE_INTERNAL, TimeUnit.MILLISECONDS
            )
        }
    }


    /**
     * Maps the session state onto the play button's clickability, alpha and icon, the spinner, and
     * the tick. Only PLAYING starts the tick; paused, buffering, none and stopped cancel it. Other
     * states, such as error or fast forwarding, only re-enable the button and hide the spinner,
     * leaving the tick as it was.
     */
    private fun updatePlaybackState(state: PlaybackStateCompat?) {
        if (state == null) {
            return
        }
        when (state.state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                findViewById<ImageView>(R.id.pod_btn_play).isClickable = true
                findViewById<ImageView>(R.id.pod_btn_play).alpha=1f
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                scheduleSeekbarUpdate()
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_stop)
            }
            PlaybackStateCompat.STATE_PAUSED -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                findViewById<ImageView>(R.id.pod_btn_play).isClickable = true
                findViewById<ImageView>(R.id.pod_btn_play).alpha=1f
                stopSeekbarUpdate()
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_play_big)
            }
            PlaybackStateCompat.STATE_BUFFERING -> {
                stopSeekbarUpdate()
                // Buffering disables the button, dims it to 0.8 alpha and shows the spinner.
                findViewById<ImageView>(R.id.pod_btn_play).isClickable = false
                findViewById<ImageView>(R.id.pod_btn_play).alpha=0.8f
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_play_big)
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            }
            PlaybackStateCompat.STATE_NONE, PlaybackStateCompat.STATE_STOPPED -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                stopSeekbarUpdate()
                findViewById<ImageView>(R.id.pod_btn_play).isClickable = true
                findViewById<ImageView>(R.id.pod_btn_play).alpha=1f
                findViewById<ImageView>(R.id.pod_btn_play).setImageResource(R.drawable.pod_btn_play_big)
            }
            else -> {
                findViewById<ImageView>(R.id.pod_btn_play).isClickable = true
                findViewById<ImageView>(R.id.pod_btn_play).alpha=1f
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        }
    }

    private fun stopSeekbarUpdate() {
        // cancel(false) lets a tick that is already running finish and stops later ones.
        mScheduleFuture?.cancel(false)
    }

    private val mUpdateProgressTask = Runnable {  updateProgress() }

    /**
     * Latch that makes the 80% listen event fire at most once per panel instance; nothing in this
     * class sets it back to false.
     */
    private var isTracking = false

    /**
     * Estimates the current position, reports the 80% mark once, detects track changes, and
     * refreshes the bar, the buffered mark and the remaining-time label.
     */
    private fun updateProgress() {
        val controller = MediaControllerCompat.getMediaController(activity)
        val state = controller.playbackState
        if (state == null) {
            return
        }

        var currentPosition = state.position

        if (state.state == PlaybackStateCompat.STATE_PLAYING) {

            val metadata = controller.metadata

            // 80% threshold: for example, 150000 of 180000 ms gives 0.83, so the event fires.
            if (metadata != null && currentPosition.toFloat() / metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) > 0.8) {
                if (!isTracking) {
                    isTracking = true
                    Metric.init().otherAction(
                        Metric.P_PODCAST_LISTEN_80,
                        contentData!!.series.name + ": " + contentData!!.title
                    )
                        .commit()

                    CxMetrics.tracking(188, "80%")

                    val payloadFirebase = CxTrackingFirebase.cxTracking("podcast_play_80")
                        .name(contentData!!.title).addition1(contentData!!.series.name)
                    payloadFirebase.submit()
                }
            }

            // The session stamps its position only at its last update, so the elapsed real time
            // since then, times the speed, is added. For example, position 60000 read 700 ms later
            // at speed 1 gives 60700. playbackSpeed goes through toLong(), so 1.5 adds as 1.
            val timeDelta =
                (SystemClock.elapsedRealtime() - state.lastPositionUpdateTime).toInt().toLong()
            currentPosition += timeDelta * state.playbackSpeed.toLong()
        }

        val metadata = controller.metadata
        // Custom metadata key, compared with oldId to detect that the track changed.
        val newID = metadata?.getString("METADATA_NEW_ID_KEY")

        findViewById<SeekBar>(R.id.progress).progress = currentPosition.toInt()
        // a changed track id means playback moved on to another song
        if (newID != oldId) {
            // The first id seen only initialises oldId; each later change posts the next_song
            // local broadcast after 128 ms.
            val tempBeforeID = oldId
            oldId = newID ?: ""
            if (tempBeforeID != "") {
                postDelayed(object : Runnable {
                    override fun run() {
                        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
                        localBroadcastManager.sendBroadcast(Intent("ixrodex.podcast.next_song"))
                    }
                }, 128)
            }
        }
        // The secondary progress shows the buffered position on the same millisecond scale.
        findViewById<SeekBar>(R.id.progress).secondaryProgress =
            state.bufferedPosition.toInt()

        val metadata1 = controller.metadata
        if (metadata1 != null) {
            val remainingMillis = metadata1.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
            // Unlike the drag listener, this label has no leading minus sign; for example, 180000
            // - 60700 = 119300 ms, shown as 119 seconds.
            findViewById<CTextView>(R.id.total).setText(DateUtils.formatElapsedTime((remainingMillis-currentPosition) / 1000))
        }
    }

    /**
     * Sets the bar's max to the duration in milliseconds, so progress values are positions in
     * milliseconds, and shows the full length until the first tick.
     */
    private fun updateDuration(metadata: MediaMetadataCompat?) {
        if (metadata == null) {
            return
        }
        val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        findViewById<SeekBar>(R.id.progress).max = duration.toInt()

        findViewById<CTextView>(R.id.total).setText(DateUtils.formatElapsedTime(duration / 1000))

    }

    /**
     * Detaching releases the session callback and ends the tick executor.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disconnect()
    }

    /**
     * After this the executor is shut down permanently, so scheduleSeekbarUpdate does nothing on
     * this instance even if it is attached again.
     */
    fun disconnect() {
        val controller = MediaControllerCompat.getMediaController(activity)

        if (controller != null) {
            controller.unregisterCallback(callback)
        }
        stopSeekbarUpdate()
        mExecutorService.shutdown()
    }



    /**
     * When the panel becomes visible and the session is STOPPED, it prepares contentData's
     * source_url with a new Bundle and sends play immediately after.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if ( visibility == View.VISIBLE && context != null) {
            val mediaControllerT = MediaControllerCompat.getMediaController(context as Activity)
            if (mediaControllerT != null) {
                var stateObj = mediaControllerT?.playbackState
                if (stateObj != null && stateObj.state == PlaybackStateCompat.STATE_STOPPED) {
                    controls.prepareFromMediaId(contentData!!.source_url, Bundle())
                    controls.play()
                }
            }
        }
    }

    /**
     * Registered in connectToSession and removed in disconnect; forwards session changes into the
     * view.
     */
    private val callback = object : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {

            // The name lookup is for logging only; states without a case are logged as
            // UNKNOWN_STATE.
            Log.d(
                TAG, "onPlay backstate changed" + when (state.state) {
                    PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
                    PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
                    PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
                    PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
                    PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
                    PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
                    PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
                    PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
                    else -> "UNKNOWN_STATE"
                }
            )
            updatePlaybackState(state)
        }

        // Null metadata is ignored, so the labels and the bar's max keep their last values.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            if (metadata != null) {
                updateMediaDescription(metadata.description)
                updateDuration(metadata)
            }
        }

    }

    private fun updateMediaDescription(description: MediaDescriptionCompat) {

    }


}
