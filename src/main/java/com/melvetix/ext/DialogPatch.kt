package com.melvetix.ext

import android.app.Dialog

/**
 * Sets the dialog window's gravity; does nothing when the dialog has no window.
 */
fun Dialog.setGravity(gravity: Int) {
    window?.setGravity(gravity)
}
