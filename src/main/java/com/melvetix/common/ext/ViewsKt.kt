package com.melvetix.common.ext

import android.view.View

/** Shows every one of [views]. */
fun visible(vararg views: View) = views.forEach { it.visible() }

/** Hides every one of [views], keeping their space. */
fun invisible(vararg views: View) = views.forEach { it.invisible() }
