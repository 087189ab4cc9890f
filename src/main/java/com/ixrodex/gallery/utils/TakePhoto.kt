/*
 * Starts the camera app so it writes a new JPEG into the temporary folder, and returns that file
 * through the activity's result callback.
 */
package com.ixrodex.gallery.utils

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.ixrodex.AppConfig
import com.melvetix.common.base.BasicActivity
import java.io.File

/** Takes a picture with the device's camera app into a new file of the temporary folder. */
object TakePhoto {
    private const val REQUEST_CODE = 0x7A1

    /** Opens the camera; [onResult] gets the file once a picture was taken (nothing when cancelled). */
    fun start(activity: BasicActivity, onResult: (File) -> Unit) {
        val file = File(AppConfig.TEMP_FILES_DIR(), "photo_${System.currentTimeMillis()}.jpg")
        // The camera app writes through a content URI from the app's FileProvider, whose authority
        // is the package name plus ".provider". The grant flags let the camera app write to that
        // URI.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CODE) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK && file.length() > 0) onResult(file)
        }
    }
}
