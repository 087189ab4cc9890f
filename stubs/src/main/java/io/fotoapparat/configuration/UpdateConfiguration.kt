// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat.configuration

import io.fotoapparat.selector.FlashSelector

/** Changes to apply to the running camera; null leaves a setting as it is. */
data class UpdateConfiguration(val flashMode: FlashSelector? = null)
