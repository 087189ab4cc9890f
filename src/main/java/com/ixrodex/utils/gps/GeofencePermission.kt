package com.ixrodex.utils.gps

import android.content.Context

/** [Context.checkSinglePermission] for the given [context]: true when [permission] is not granted. */
fun checkSinglePermission(context: Context, permission: String): Boolean = context.checkSinglePermission(permission)
