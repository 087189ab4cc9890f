@file:JvmName("ContextWith")

package com.melvetix.common.ext

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes

/** A dimension resource of [context] in pixels. */
fun dimen(context: Context, @DimenRes d: Int): Int = context.dimen(d)

/** A colour resource of [context]. */
fun color(context: Context, @ColorRes c: Int): Int = context.color(c)

/** A string resource of [context]. */
fun string(context: Context, @StringRes s: Int): String = context.string(s)
