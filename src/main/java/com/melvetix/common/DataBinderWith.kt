package com.melvetix.common

import android.widget.ImageView

/** [bindImageLocal] called on the image view. */
fun ImageView.bindImageLocal(uri: String?) = bindImageLocal(this, uri)
