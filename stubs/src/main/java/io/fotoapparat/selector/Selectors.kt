// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
@file:JvmName("Selectors")

package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash

/** Picks one of the lenses there are, or null. */
typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition?

/** Picks one of the flash modes the camera has, or null. */
typealias FlashSelector = Iterable<Flash>.() -> Flash?

private fun <T> single(value: T): Iterable<T>.() -> T? = { firstOrNull { it == value } }

fun front(): LensPositionSelector = single(LensPosition.Front)

fun back(): LensPositionSelector = single(LensPosition.Back)

fun external(): LensPositionSelector = single(LensPosition.External)

fun off(): FlashSelector = single(Flash.Off)

fun on(): FlashSelector = single(Flash.On)

/**
 * No autoRedEye() selector exists here, though Fotoapparat has one and Flash.AutoRedEye is
 * defined.
 */
fun autoFlash(): FlashSelector = single(Flash.Auto)

fun torch(): FlashSelector = single(Flash.Torch)

/** The first selector that finds something. */
fun <T> firstAvailable(vararg selectors: Iterable<T>.() -> T?): Iterable<T>.() -> T? = {
    selectors.asSequence().mapNotNull { it(this) }.firstOrNull()
}
