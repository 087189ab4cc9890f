package com.ixrodex.podcast.floatwindow

import android.media.MediaMetadata

/**
 * Media ID as a String; getString returns null when the key is absent.
 */
val MediaMetadata.id: String
    get() = this.getString(MediaMetadata.METADATA_KEY_MEDIA_ID)

val MediaMetadata.duration: Long
    get() = this.getLong(MediaMetadata.METADATA_KEY_DURATION)
