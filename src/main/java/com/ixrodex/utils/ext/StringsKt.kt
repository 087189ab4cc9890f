/*
 * String helpers that apply a TextCase conversion to a string and convert between text and Base64,
 * using UTF-8 and no line wrapping in both directions.
 */
@file:JvmName("StringsKt")

package com.ixrodex.utils.ext

import android.util.Base64
import com.melvetix.common.ext.TextCase
import com.melvetix.common.ext.toUpperCase
import java.nio.charset.Charset
import java.util.Locale

fun String.updateCase(tc: TextCase): String {
    return when (tc) {
        TextCase.Customcase -> this
        TextCase.Uppercase -> this.uppercase(Locale.getDefault())
        TextCase.Lowercase -> this.lowercase(Locale.getDefault())
        TextCase.Firstcase -> this.toUpperCase(0, 1)
        // Each space-separated piece goes through toUpperCase(0, 1) and is rejoined with single
        // spaces, so repeated spaces survive as empty pieces.
        TextCase.Titlecase -> this.split(" ").joinToString(" ") { it.toUpperCase(0, 1) }
    }
}

fun String.decode64(): String {
    return String(Base64.decode(this, Base64.NO_WRAP), Charset.forName("UTF-8"))
}

fun String.encode64(): String {
    return Base64.encodeToString(toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
}
