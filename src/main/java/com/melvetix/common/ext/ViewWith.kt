package com.melvetix.common.ext

import android.view.View

/** The view extensions with the view as their first argument. */
fun gone(view: View) = view.gone()

fun visible(view: View) = view.visible()

fun visible(view: View, isVisible: Boolean) = view.visible(isVisible)
