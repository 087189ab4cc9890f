// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.off

/** How the camera is set up when it starts. */
data class CameraConfiguration(val flashMode: FlashSelector = off()) {
    /**
     * Only the flash mode is configured here; Fotoapparat's configuration also picks the focus
     * mode, resolutions, JPEG quality and more.
     */
    companion object {
        @JvmStatic
        fun default() = CameraConfiguration()
    }
}
