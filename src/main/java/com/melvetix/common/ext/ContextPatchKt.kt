/*
 * Returns a drawable by resource id through the Context's own getDrawable.
 */
package com.melvetix.common.ext

import android.content.Context
import android.graphics.drawable.Drawable

fun Context.drawable(res: Int): Drawable? {
    return getDrawable(res)
}
