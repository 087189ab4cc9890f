// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat.characteristic

/** Where a camera's lens faces. */
sealed class LensPosition {
    object Front : LensPosition() { override fun toString() = "Front" }
    object Back : LensPosition() { override fun toString() = "Back" }
    object External : LensPosition() { override fun toString() = "External" }
}
