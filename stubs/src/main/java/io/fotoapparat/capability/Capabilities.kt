// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat.capability

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.Zoom

/** What the open camera can do. */
data class Capabilities(val zoom: Zoom, val flashModes: Set<Flash>)
