/*
 * Returns the app's version name through the library getVersionName helper.
 */
package com.ixrodex.utils.ext

import android.content.Context
import com.melvetix.common.ext.getVersionName

fun Context.getCxVersion() = this.getVersionName()
