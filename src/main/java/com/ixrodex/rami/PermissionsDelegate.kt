/*
 * Checks, requests and reads back the camera permission for one activity. The activity must pass
 * its onRequestPermissionsResult arguments to resultGranted.
 */
package com.ixrodex.rami

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** The photo booth's camera permission: asked once, and read back from the answer. */
class PermissionsDelegate(private val activity: Activity) {

    fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun requestCameraPermission() {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), REQUEST_CODE)
    }

    /** True when [requestCode] is this delegate's request and the camera was granted. */
    fun resultGranted(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (requestCode != REQUEST_CODE) return false
        // The camera entry is found by name rather than assumed at index 0, so a result that lists
        // several permissions still reads the right grant. An empty result, as after a cancelled
        // dialog, gives false.
        val index = permissions.indexOf(Manifest.permission.CAMERA)
        return index >= 0 && grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
    }

    private companion object {
        const val REQUEST_CODE = 10
    }
}
