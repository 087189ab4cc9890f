/*
 * Finds the user's indoor position with a time limit. startFindLocation starts the SDK location
 * manager and arms a main-thread timeout that calls stop. Every fix is passed to whichever
 * callback is current. stop cancels the timeout and stops listening.
 */
package com.ixrodex.map.location

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valrorio.meridian.editor.EditorKey
import com.valrorio.meridian.location.MeridianLocation
import com.valrorio.meridian.location.MeridianLocationManager

/**
 * Listens for the user's position in the indoor-map location [appId] for at most [timeoutSeconds] seconds: each fix
 * goes to the callback set by [setOnLocationUpdate]; [stop] ends it earlier.
 */
class MRLocationHelper(val context: Context, val appId: String, private val timeoutSeconds: Long) {
    /**
     * This starts as a no-op, so fixes that arrive before setOnLocationUpdate are dropped. It is
     * read on every fix, so the callback can be swapped while listening.
     */
    private var onUpdate: (MeridianLocation) -> Unit = {}
    private val handler = Handler(Looper.getMainLooper())
    private val timeout = Runnable { stop() }

    private val manager = MeridianLocationManager(context, EditorKey.forApp(appId),
        object : MeridianLocationManager.LocationUpdateListener {
            override fun onLocationUpdate(location: MeridianLocation) = onUpdate(location)
            // Errors are only printed; the callback is not told.
            override fun onLocationError(e: Throwable) = e.printStackTrace()
            override fun onEnableWiFiRequest() {}
            override fun onEnableBluetoothRequest() {}
            override fun onEnableGPSRequest() {}
        })

    fun setOnLocationUpdate(callback: (MeridianLocation) -> Unit) {
        onUpdate = callback
    }

    fun startFindLocation() {
        manager.startListeningForLocation()
        // Removing any pending timeout first means a second start restarts the countdown instead
        // of adding another. For example, timeoutSeconds 30 posts the stop 30000 ms later.
        handler.removeCallbacks(timeout)
        handler.postDelayed(timeout, timeoutSeconds * 1000)
    }

    fun stop() {
        handler.removeCallbacks(timeout)
        manager.stopListeningForLocation()
    }
}
