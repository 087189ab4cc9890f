// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
@file:JvmName("Loggers")

package io.fotoapparat.log

import android.util.Log

interface Logger {
    fun log(message: String)
}

/** Logs to logcat under the tag "Fotoapparat". */
fun logcat(): Logger = object : Logger {
    override fun log(message: String) {
        Log.d("Fotoapparat", message)
    }
}

fun none(): Logger = object : Logger {
    override fun log(message: String) {}
}
