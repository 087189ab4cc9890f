/*
 * Provides a small podcast player that floats over screens and is driven through a media session.
 * CxFloatWindow holds the session token the service shares and measures where a window sits.
 * FloatView builds the player from two view bindings. On attach it connects a
 * MediaControllerCompat to that token and mirrors metadata and playback state. On detach it
 * disconnects. Closing stops the music, asks every window to close, and marks this window's key as
 * dismissed in the shared cache.
 */
package com.ixrodex.media.floatWindow

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixrodex.R
import com.ixrodex.databinding.PodFloatLayoutPreview2Binding
import com.ixrodex.databinding.PodFloatWindowBinding
import com.ixrodex.media.MusicService
import com.ixrodex.media.closeFloatWindow
import com.ixrodex.media.player.MusicSource
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.bindImageUrl
import com.melvetix.common.DeviceUtils

/**
 * Where a float window sits on the screen it was first shown on: the screen and status bar height
 * and the bottom margin (the height of the navigation bar) it keeps above.
 */
class FloatViewParams(
    var screenHeight: Int,
    var statusBarHeight: Int,
    var marginBottom: Int
)

/**
 * These are process-wide values shared by every FloatView.
 */
object CxFloatWindow {

    /** The window of a player session shown by this process (set when the service asks for it). */
    var sessionToken: MediaSessionCompat.Token? = null

    /**
     * The screen height is the bottom edge of the activity's visible frame. For example, a frame
     * from 72 to 2200 gives 2200. An empty frame, as before layout, falls back to the device
     * screen height.
     */
    fun initFloatViewParams(activity: Activity): FloatViewParams {
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        val screenHeight = if (frame.height() > 0) frame.bottom else DeviceUtils.getScreenHeight()
        return FloatViewParams(screenHeight, DeviceUtils.getStatusBarHeight(), DeviceUtils.getNavigationBarHeight())
    }
}

/**
 * The podcast float window: a small player at the bottom of the screen with the current episode,
 * play/pause and close. The zoom button folds the player away and back; close stops playback.
 * A tap on the player opens the episode.
 */
class FloatView(val key: String, private val activity: Activity) : FrameLayout(activity) {

    /**
     * There is one cache for all windows, in insertion order, keyed by each window's key.
     */
    companion object {
        /** The float windows shown by key, with their place; a null value is a dismissed window. */
        val shareParamsCache = LinkedHashMap<String, FloatViewParams?>()
    }

    /**
     * The bindings are inflated into this layout, and the panel goes inside contentBody, so
     * folding contentBody hides the whole player panel.
     */
    private val binding = PodFloatWindowBinding.inflate(LayoutInflater.from(activity), this, true)
    private val panel = PodFloatLayoutPreview2Binding.inflate(LayoutInflater.from(activity), binding.contentBody, true)
    /**
     * This is non-null only while the view is attached and a session token existed at attach time.
     */
    private var controller: MediaControllerCompat? = null

    private val callback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            showState(state)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            showMetadata(metadata)
        }
    }

    init {
        panel.currentPlaying.text = context.getString(R.string.pod_current_playing)
        panel.podBtnPlay.setOnClickListener {
            val c = controller ?: return@setOnClickListener
            // Buffering counts as playing, so a tap pauses it. Any other state, including no state
            // at all, asks the session to play.
            when (c.playbackState?.state) {
                PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.STATE_BUFFERING -> c.transportControls.pause()
                else -> c.transportControls.play()
            }
        }
        panel.btnClose.setOnClickListener { close() }
        binding.ivCloseWindow.setOnClickListener { close() }
        binding.ivZoomBtn.setOnClickListener {
            // The zoom button toggles the panel, while hideContentBody only folds it.
            binding.contentBody.visibility = if (binding.contentBody.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        panel.podFloatPanel.setOnClickListener {
            // The episode id comes from the session's metadata. Without an id, or with no
            // controller, a tap does nothing.
            val newsId = controller?.metadata?.getString(MusicSource.METADATA_NEW_ID_KEY)
            if (!newsId.isNullOrEmpty()) {
                SimpleRouter.P_NEWS_DETAILS.start(activity, bundle = Bundle().apply { putString("id", newsId) })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no token, the window shows its placeholder text and its play button does nothing.
        val token = CxFloatWindow.sessionToken ?: return
        // The current metadata and state are shown right away because the callback reports only
        // later changes.
        controller = MediaControllerCompat(activity, token).also {
            it.registerCallback(callback)
            showMetadata(it.metadata)
            showState(it.playbackState)
        }
    }

    override fun onDetachedFromWindow() {
        // The callback is unregistered before the controller is dropped, so a detached view gets
        // no more updates. A later attach builds a new controller.
        controller?.unregisterCallback(callback)
        controller = null
        super.onDetachedFromWindow()
    }

    private fun showMetadata(metadata: MediaMetadataCompat?) {
        // Null metadata leaves the previous texts in place.
        metadata ?: return
        panel.album.text = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
        panel.name.text = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        // Missing or empty art leaves the image unchanged.
        metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.takeIf { it.isNotEmpty() }?.let {
            bindImageUrl(panel.podImage, it)
        }
    }

    private fun showState(state: PlaybackStateCompat?) {
        // A null state counts as not playing and shows the play icon.
        val playing = state?.state == PlaybackStateCompat.STATE_PLAYING || state?.state == PlaybackStateCompat.STATE_BUFFERING
        panel.podBtnPlay.setImageResource(if (playing) R.drawable.pod_btn_stop else R.drawable.pod_btn_play_big)
    }

    /** Stops playback; the service then asks every screen to close its float window. */
    private fun close() {
        MusicService.stopMusic(context)
        closeFloatWindow(context)
        dismissFloatWindow()
    }

    /** Folds the player away, leaving the bar with the zoom button. */
    fun hideContentBody() {
        binding.contentBody.visibility = View.GONE
    }

    /** Takes this window off its screen and forgets its place. */
    fun dismissFloatWindow() {
        // The key is kept with a null value rather than removed, marking the window as dismissed.
        // The view is removed only when its parent is a ViewGroup.
        shareParamsCache[key] = null
        (parent as? android.view.ViewGroup)?.removeView(this)
    }
}
