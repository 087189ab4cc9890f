// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
@file:JvmName("ResolutionTransformers")

package io.fotoapparat.result.transformer

import io.fotoapparat.parameter.Resolution

/** Scales a resolution by a factor, e.g. 0.8 turns 1000x500 into 800x400. */
fun scaled(scaleFactor: Float): (Resolution) -> Resolution = { input ->
    Resolution((input.width * scaleFactor).toInt(), (input.height * scaleFactor).toInt())
}
