// Stands in for Fotoapparat (io.fotoapparat), the camera library, which no registry serves here. A camera is a device:
// this plain stand-in drives android.hardware.Camera (lenses, zoom, flash, one still picture) and draws no preview.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.fotoapparat.parameter.Resolution

/** A picture being taken: its JPEG bytes and rotation, or null when the camera could not take one. */
class PhotoResult internal constructor(private val jpeg: PendingResult<Pair<ByteArray, Int>>) {

    /**
     * Only decoding is offered; Fotoapparat's PhotoResult can also save the picture to a file.
     */
    fun toBitmap(sizeTransformer: (Resolution) -> Resolution = { it }): PendingResult<BitmapPhoto> =
        jpeg.map { (bytes, rotation) ->
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return@map null
            val target = sizeTransformer(Resolution(decoded.width, decoded.height))
            val bitmap = if (target.width == decoded.width && target.height == decoded.height) decoded
            else Bitmap.createScaledBitmap(decoded, target.width.coerceAtLeast(1), target.height.coerceAtLeast(1), true)
            BitmapPhoto(bitmap, rotation)
        }
}
