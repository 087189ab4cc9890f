@file:JvmName("ViewWith")

package com.melvetix.common.ext

import android.view.View
import androidx.annotation.ColorRes

/** A colour resource of the context [view] is in. */
fun color(view: View, @ColorRes c: Int): Int = view.context.color(c)
