/*
 * Wraps a SimpleExoPlayer by delegation and intercepts the calls that start and stop playback so
 * they go through Android audio focus. shouldPlayWhenReady records what the caller asked for. The
 * wrapped player's playWhenReady reflects whether focus allows it. The focus listener and the
 * overridden setters keep the two in step. On API 26 and later, focus is requested through a
 * lazily built AudioFocusRequest; on older versions, through the listener and the legacy stream
 * type.
 */
package com.ixrodex.media.player

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.media.AudioAttributesCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The service's player with audio focus: it asks for focus before it plays and gives it up when
 * it pauses or stops. Losing focus for good pauses; losing it for a moment pauses and plays again
 * when focus comes back (unless the user paused meanwhile).
 */
class AudioFocusExoPlayerDecorator(
    private val audioAttributes: AudioAttributesCompat,
    private val audioManager: AudioManager,
    val player: SimpleExoPlayer
) : ExoPlayer by player {

    /** The user wants playback; the player only plays while it also holds the focus. */
    private var shouldPlayWhenReady = false

    private val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        when (change) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Playback resumes only if the user still wants it. If the user paused during the
                // interruption, it stays paused.
                if (shouldPlayWhenReady) player.playWhenReady = true
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // paused for the moment; playback comes back with the focus
                player.playWhenReady = false
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                // The wish is cleared and focus is given back, so playing again needs a new
                // setPlayWhenReady(true).
                shouldPlayWhenReady = false
                player.playWhenReady = false
                abandonAudioFocus()
            }
        }
    }

    /**
     * This is built on first use and is null below API 26; the !! below appears only in branches
     * for API 26 and later.
     */
    private val focusRequest: AudioFocusRequest? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes.unwrap() as android.media.AudioAttributes)
                .setOnAudioFocusChangeListener(focusListener)
                .build()
        } else null
    }

    val audioStreamType: Int
        get() = player.audioStreamType

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        shouldPlayWhenReady = playWhenReady
        if (playWhenReady) {
            // If focus is denied, the player stays paused even though the wish is recorded as
            // true.
            if (requestAudioFocus()) player.playWhenReady = true
        } else {
            player.playWhenReady = false
            abandonAudioFocus()
        }
    }

    /**
     * This reports true only when the user wants playback and the player is actually set to play.
     */
    override fun getPlayWhenReady(): Boolean = shouldPlayWhenReady && player.playWhenReady

    override fun stop() {
        stop(false)
    }

    override fun stop(reset: Boolean) {
        // The wish is cleared first so that a focus change during the stop cannot restart
        // playback.
        shouldPlayWhenReady = false
        player.stop(reset)
        player.playWhenReady = false
        abandonAudioFocus()
    }

    override fun release() {
        // Focus is given back before the player is released.
        abandonAudioFocus()
        player.release()
    }

    /**
     * Listeners go straight to the wrapped player, which emits the events.
     */
    override fun addListener(listener: Player.EventListener) = player.addListener(listener)

    override fun removeListener(listener: Player.EventListener) = player.removeListener(listener)

    @Suppress("DEPRECATION")
    private fun requestAudioFocus(): Boolean {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(focusRequest!!)
        } else {
            audioManager.requestAudioFocus(focusListener, audioAttributes.legacyStreamType, AudioManager.AUDIOFOCUS_GAIN)
        }
        // Only an immediate grant counts; any other result leaves the player paused.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    @Suppress("DEPRECATION")
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest!!)
        } else {
            audioManager.abandonAudioFocus(focusListener)
        }
    }
}
