// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat.result

import android.graphics.Bitmap

/** A taken picture and how far it must be turned (clockwise, degrees) to be upright. */
data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)
