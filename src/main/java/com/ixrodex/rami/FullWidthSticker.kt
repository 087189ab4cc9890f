/*
 * Scales a bitmap drawable to the full screen width while keeping its aspect ratio, and wraps the
 * scaled bitmap in a new drawable.
 */
package com.ixrodex.rami

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.melvetix.common.DeviceUtils

/**
 * 修改Sticer的图片宽度为屏幕宽度
 */
fun Context.fullWidthDrawable(d: BitmapDrawable): Drawable {
    val ratio = d.intrinsicHeight.toFloat() / d.intrinsicWidth
    // For example, a 200x100 image on a 1080-pixel-wide screen gives a ratio of 0.5 and a height
    // of 540.
    val height = (DeviceUtils.getScreenWidth() * ratio).toInt()
    return BitmapDrawable(
        resources,
        Bitmap.createScaledBitmap(d.bitmap, DeviceUtils.getScreenWidth(), height, true)
    )
}
