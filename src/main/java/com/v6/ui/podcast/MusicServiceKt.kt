/*
 * Holds the next-song action string and a Context extension that asks, by in-process local
 * broadcast, for the floating window to close.
 */
@file:JvmName("MusicServiceKt")

package com.v6.ui.podcast

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

const val ACTION_NEXT_SONG = "ixrodex.podcast.next_song"

private const val UAMP_USER_AGENT = "ixrodex.podcast"

fun Context.closeFloatWindow() {
    LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("ixrodex.podcast.ACTION_CLOSE_FLOAT_WINDOW"))
}
