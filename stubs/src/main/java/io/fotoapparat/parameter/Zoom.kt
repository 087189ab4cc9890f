// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat.parameter

/** Whether, and by how much, the camera zooms. */
sealed class Zoom {
    object FixedZoom : Zoom() { override fun toString() = "Zoom.FixedZoom" }

    /** Zoom steps 0..maxZoom; zoomRatios holds each step's ratio times 100 (100 = 1x). */
    data class VariableZoom(val maxZoom: Int, val zoomRatios: List<Int>) : Zoom()
}
