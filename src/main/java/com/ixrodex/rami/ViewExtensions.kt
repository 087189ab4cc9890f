/*
 * These Kotlin lambda wrappers sit over Android listener setters for switches, clicks and seek
 * bars, and each one forwards the platform callback to the given function.
 */
package com.ixrodex.rami

import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar

import androidx.appcompat.widget.SwitchCompat

/** Wrapper for SwitchCompat's checked change listener */
fun SwitchCompat.onCheckedChanged(function: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit) {
    setOnCheckedChangeListener(function)
}

/**
 * Wrapper for set single click event listener
 */
@Deprecated("用另一个", ReplaceWith("com.melvetix.common.ext.onClick"))
fun View.onClick(function: () -> Unit) {
    setOnClickListener {
        function()
    }
}

fun SeekBar.onProgressChanged(zoomUpdated: () -> Unit) {
    setOnSeekBarChangeListener(object : OnProgressChanged() {
        // Only progress changes are forwarded. The progress value and the fromUser flag are
        // dropped, so the callback runs for user drags and for programmatic changes alike.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            zoomUpdated()
        }
    })
}
