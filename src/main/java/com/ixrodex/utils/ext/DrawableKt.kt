package com.ixrodex.utils.ext

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.graphics.drawable.DrawableCompat
import com.ixrodex.basic.BusinessApp

/**
 * A null drawable is ignored; the colour is resolved through the application instance.
 */
fun Drawable?.changeColor(@ColorRes newColor: Int) {
    if (this == null) return
    // 获取Drawable的兼容包装实现
    DrawableCompat.wrap(this).let {
        // 为Drawable设置新Tint颜色
        DrawableCompat.setTint(
                it, // Drawable对象
                BusinessApp.instance().getColor(newColor)
        )
    }
}

/**
 * 更改 Drawable 颜色
 * @param newColor - 例如 #FF000000
 */
fun Drawable.changeColor(newColor: String) {
    // A malformed colour string is caught and printed, leaving the tint unchanged.
    try {
        val colorInt: Int = Color.parseColor(newColor)
        DrawableCompat.wrap(this)?.let {
            DrawableCompat.setTint(it, colorInt)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Tints [drawable] with a colour string such as #FF000000 (see [Drawable.changeColor]). */
@JvmName("changeColorOf")
fun changeColor(drawable: Drawable, newColor: String) = drawable.changeColor(newColor)
