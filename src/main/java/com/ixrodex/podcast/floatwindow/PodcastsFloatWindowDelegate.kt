package com.ixrodex.podcast.floatwindow

import android.media.MediaMetadata

/**
 * Media ID as a String; an absent key gives an empty string.
 */
val MediaMetadata.id: String
    get() = this.getString(MediaMetadata.METADATA_KEY_MEDIA_ID) ?: ""

val MediaMetadata.duration: Long
    get() = this.getLong(MediaMetadata.METADATA_KEY_DURATION)
