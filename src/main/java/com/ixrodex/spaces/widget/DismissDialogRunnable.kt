/*
 * A Runnable that dismisses the given dialog each time it runs.
 */
package com.ixrodex.spaces.widget

import android.app.Dialog

internal class DismissDialogRunnable(
    private val dialog: Dialog
) : Runnable {

    override fun run() {
        dialog.dismiss()
    }
}
