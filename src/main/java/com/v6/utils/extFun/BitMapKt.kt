/*
 * Bitmap resize helpers that return the result and recycle the receiver when a copy was made, so
 * callers must use only the returned bitmap.
 */
package com.v6.utils.extFun

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * 图片缩放
 */
fun Bitmap.scaleBitmap(w: Float, h: Float): Bitmap {
    val width = this.width
    val height = this.height
    val matrix = Matrix()
    // Target size over current size; 200x100 scaled to w=100, h=100 gives factors 0.5 and 1.0.
    val scaleWidth = w / width
    val scaleHeight = h / height
    matrix.postScale(scaleWidth, scaleHeight)
    val newbmp = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    // createBitmap may hand back the receiver itself, which must not be recycled.
    if (this != newbmp) {
        this.recycle()
    }
    return newbmp
}

fun Bitmap.scaleBitmap(scale: Float): Bitmap {
    // A scale of 1 or any non-positive value returns the receiver unchanged and unrecycled.
    if (scale == 1f || scale <= 0) {
        return this
    }
    val matrix = Matrix()
    matrix.postScale(scale, scale)
    val width = this.width
    val height = this.height
    val newbmp = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    if (newbmp != this) {
        this.recycle()
    }
    "scaleBitmap==>\n old width:${width}\nold height:$height\nscale:$scale\nnew width:${newbmp.width}\nnew height:${newbmp.height}".d()
    return newbmp
}
