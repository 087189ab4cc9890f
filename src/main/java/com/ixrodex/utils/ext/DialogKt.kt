/*
 * Gives the dialog window's root view as a ViewGroup, or null when there is no window or the root
 * is another view type.
 */
package com.ixrodex.utils.ext

import android.app.Dialog
import android.view.ViewGroup

fun Dialog.containerView(): ViewGroup? {
    val rootView = window?.let { window?.decorView?.rootView }
    if (rootView is ViewGroup) {
        return rootView
    }
    return null
}
