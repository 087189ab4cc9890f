/*
 * Adds BasicActivity extensions that pass the activity and a file callback to TakePhoto.start.
 */
package com.ixrodex.gallery

import com.ixrodex.gallery.utils.TakePhoto
import com.melvetix.common.base.BasicActivity
import java.io.File

fun BasicActivity.takePhoto(onResult: (File) -> Unit) {
    TakePhoto.start(this, onResult)
}

fun BasicActivity.takeVideo(onResult: (File) -> Unit) {
    TakePhoto.start(this, onResult)
}
