/*
 * Turns the platform's audio-becoming-noisy broadcast into a pause command on the media session
 * through a controller built from the session token. register and unregister can be called
 * repeatedly.
 */
package com.ixrodex.media.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

/**
 * Pauses the session when the audio is about to come out of the speaker (headphones unplugged, a
 * bluetooth headset gone). Registered only while playing.
 */
class BecomingNoisyReceiver(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token
) : BroadcastReceiver() {

    private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    private val controller = MediaControllerCompat(context, sessionToken)

    /**
     * This flag makes both calls idempotent. Unregistering a receiver that is not registered
     * throws IllegalArgumentException.
     */
    private var registered = false

    fun register() {
        if (!registered) {
            context.registerReceiver(this, noisyIntentFilter)
            registered = true
        }
    }

    fun unregister() {
        if (registered) {
            context.unregisterReceiver(this)
            registered = false
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            // The pause goes through the session's transport controls, so the session's own
            // callback does the pausing.
            controller.transportControls.pause()
        }
    }
}
