/*
 * Defines the intent actions shared with MusicService and a helper that sends a local broadcast
 * asking in-process listeners to close the floating player window.
 */
@file:JvmName("MusicServiceKt")

package com.ixrodex.media

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

private const val UAMP_USER_AGENT = "ixrodex.podcast"

const val ACTION_NEXT_SONG = "ixrodex.podcast.next_song"

const val ACTION_STOP = "ixrodex.music.stop_music_service"

fun closeFloatWindow(context: Context) {
    val intent = Intent("ixrodex.podcast.ACTION_CLOSE_FLOAT_WINDOW")


    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
}
