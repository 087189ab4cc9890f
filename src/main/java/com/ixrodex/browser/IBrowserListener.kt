/*
 * When set, onDestroyResult replaces setting the activity result and finishing; titles may arrive
 * null.
 */
package com.ixrodex.browser

import android.content.Intent

/**
 * What a BrowserFragment tells the screen that hosts it: the title of the page it shows, and the
 * result it ends with.
 */
interface IBrowserListener {
    fun onDestroyResult(resultCode: Int, data: Intent?)
    fun onReceivedTitle(title: String?)
}
