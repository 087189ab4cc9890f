/*
 * Turns a bitmap into a single-line Base64 string of its compressed bytes, ready to put into text.
 */
package com.melvetix.common.ext

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** The bitmap compressed in [format] at [quality], Base64 encoded without line breaks. */
fun Bitmap.toBase64(format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): String {
    val out = ByteArrayOutputStream()
    // PNG is lossless and ignores quality.
    compress(format, quality, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}
