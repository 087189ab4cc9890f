/*
 * Adds a read-write playback speed to ExoPlayer that keeps the current pitch, and formats a number
 * to one decimal rounding down, so 1.29 becomes 1.2.
 */
package com.ixrodex.podcast.player

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.ExoPlayer
import java.math.RoundingMode
import java.text.DecimalFormat

var ExoPlayer.playbackSpeed: Float
    get() = this.playbackParameters?.speed ?: 1.0f
    set(speed) {
        this.playbackParameters = PlaybackParameters(speed, this.playbackParameters?.pitch
            ?: 1.0f)
    }

fun getNoMoreThan1Digits(number: Double): String {
    val df = DecimalFormat("0.0")
    df.roundingMode = RoundingMode.FLOOR
    return df.format(number)
}
