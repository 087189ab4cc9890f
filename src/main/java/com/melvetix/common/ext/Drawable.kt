/*
 * Tints drawables through DrawableCompat from a resource, a color int or a color string; the
 * nullable receivers return without effect on null.
 */
package com.melvetix.common.ext

import android.graphics.Color
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat

import com.melvetix.Infrastructure

fun Drawable?.changeResColor(newColor: Int) {
    if (this == null) {
        return
    }
    DrawableCompat.wrap(this).apply {
        // newColor first goes through Infrastructure.application.color, unlike in changeIntColor.
        DrawableCompat.setTint(this, Infrastructure.application.color(newColor))
    }
}

fun Drawable.changeIntColor(color: Int) {
    DrawableCompat.wrap(this).apply {
        DrawableCompat.setTint(this, color)
    }
}

fun Drawable?.changeParseColor(newColor: String) {
    if (this == null) {
        return
    }
    try {
        val intColor = Color.parseColor(newColor)
        DrawableCompat.wrap(this).apply {
            DrawableCompat.setTint(this, intColor)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
