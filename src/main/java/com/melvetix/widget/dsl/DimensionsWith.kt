/*
 * Java callers reach these as static methods of DimensionsWith, such as
 * DimensionsWith.dip(context, 8), and each one forwards to the matching Context extension.
 */
@file:JvmName("DimensionsWith")

package com.melvetix.widget.dsl

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

/** [value] dp in pixels for [context]. */
fun dip(context: Context, value: Int): Int = context.dip(value)
fun dip(context: Context, value: Float): Int = context.dip(value)
fun sp(context: Context, value: Int): Int = context.sp(value)
fun dimen(context: Context, @DimenRes resource: Int): Int = context.dimen(resource)
fun color(context: Context, @ColorRes resource: Int): Int = context.color(resource)
