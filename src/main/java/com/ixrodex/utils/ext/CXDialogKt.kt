/*
 * Builds ready-made dialogs on a CXDialog: each sets text and buttons, then shows it, and every
 * button handler dismisses the dialog and runs the caller's callback.
 */
package com.ixrodex.utils.ext

import com.ixrodex.R
import com.melvetix.widget.dialog.CXDialog

fun CXDialog.unknownIssues(onOk: () -> Unit) {
    title(R.string.Unknown)
        .message(R.string.network_unknown_issues)
        .onOK { dismiss();onOk() }
        .show()
}


fun CXDialog.networksIssues(onRetry: () -> Unit, onCancel: () -> Unit) {
    message(R.string.network_connectivity_issues)
        .onPositive(R.string.Retry) { onRetry();dismiss() }
        .onNegative(R.string.Back) { dismiss(); onCancel() }
        .show()
}

/**
 * An empty title skips the title call, so only a non-empty title is applied here.
 */
fun CXDialog.tips(title: String, message: String, onOk: () -> Unit = {}) {
    if (title.isNotEmpty()) {
        title(title)
    }
    message(message)
        .onOK { dismiss(); onOk() }
        .show()
}
