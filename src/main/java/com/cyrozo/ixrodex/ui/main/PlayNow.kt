/*
 * Opens the QR game by starting a new ApacGameFragment through the main activity's start method.
 */
package com.cyrozo.ixrodex.ui.main

import com.ixrodex.qrcode.ApacQrcodeView.ApacGameFragment

/**
 * The "play now" entry of the side menu: opens the QR game.
 */
fun toPlayNow(activity: MainActivity) {
    activity.start(ApacGameFragment())
}
