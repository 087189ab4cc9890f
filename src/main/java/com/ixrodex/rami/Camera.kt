/*
 * The two fixed cameras the photo booth switches between. Each pairs a lens selector with the
 * configuration that camera starts with.
 */
package com.ixrodex.rami

import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.selector.back
import io.fotoapparat.selector.front
import io.fotoapparat.selector.off

/** The photo booth's two cameras: which lens and how it is set up (flash off until the torch switch says so). */
sealed class Camera(val lensPosition: LensPositionSelector, val configuration: CameraConfiguration) {
    /**
     * Each is an object, so every choice is one shared instance and a when over Camera covers both
     * cases.
     */
    object Back : Camera(back(), CameraConfiguration(flashMode = off()))
    object Front : Camera(front(), CameraConfiguration(flashMode = off()))
}
