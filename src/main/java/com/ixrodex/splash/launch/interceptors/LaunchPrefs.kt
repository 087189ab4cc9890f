package com.ixrodex.splash.launch.interceptors

import android.content.Context
import android.content.SharedPreferences

/** The launch steps' own flags (what the first start has already shown). */
internal fun Context.launchPrefs(): SharedPreferences =
    getSharedPreferences("launch_interceptors", Context.MODE_PRIVATE)
