/*
 * Lets a view resolve a drawable resource through its context.
 */
package com.melvetix.common.ext

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes

fun View.drawable(@DrawableRes res: Int): Drawable? = context.drawable(res)
