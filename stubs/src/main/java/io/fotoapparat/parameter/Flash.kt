// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat.parameter

/** A flash mode of the camera. */
sealed class Flash {
    object Off : Flash() { override fun toString() = "Flash.Off" }
    object On : Flash() { override fun toString() = "Flash.On" }
    object Auto : Flash() { override fun toString() = "Flash.Auto" }
    object AutoRedEye : Flash() { override fun toString() = "Flash.AutoRedEye" }
    object Torch : Flash() { override fun toString() = "Flash.Torch" }
}
