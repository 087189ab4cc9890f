package com.melvetix.common.ext

import android.content.Context

/** [Context.openBrowser] with the context as its first argument. */
fun openBrowser(context: Context, url: String) = context.openBrowser(url)
