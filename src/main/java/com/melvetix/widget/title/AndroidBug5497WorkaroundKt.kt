/*
 * Reads the platform status_bar_height dimension in pixels through a resource identifier lookup.
 */
@file:JvmName("AndroidBug5497WorkaroundKt")

package com.melvetix.widget.title

import android.content.Context

fun Context.statusBarHeight(): Int {
    val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(statusBarHeightId)
}
