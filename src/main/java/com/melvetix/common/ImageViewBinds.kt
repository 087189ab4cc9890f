package com.melvetix.common

import android.widget.ImageView

/**
 * The image binding adapters of DataBinder.kt called on the view, as the screens do: a picture by
 * its path or address, and a local drawable cropped to a circle.
 */
fun ImageView.bindImage(path: String?) = bindImage(this, path)

fun ImageView.bindCycleImageLocal(id: Int?) = bindCycleImageLocal(this, id)
