/*
 * Extension functions that add positive, negative and neutral buttons to an AlertDialog.Builder,
 * each returning the same builder so the calls chain before create or show. Every click handler
 * runs the caller's action first and then cancels the dialog, except onNeutral with autoCancel
 * false. onYes and onOK share the positive slot, and onNo, onNoThank and onCancel share the
 * negative one, so on one builder the last call wins.
 */
@file:JvmName("DialogKt")

package com.v6.utils.extFun

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ixrodex.R

fun AlertDialog.Builder.onYes(action: () -> Unit): AlertDialog.Builder {
    setPositiveButton(context.getString(R.string.btn_dialog_positive)) { di, _ ->
        action()
        di.cancel()
    }
    return this
}

fun AlertDialog.Builder.onNo(action: () -> Unit = {}): AlertDialog.Builder {
    setNegativeButton(context.getString(R.string.btn_dialog_negative)) { di, _ ->
        action()
        di.cancel()
    }
    return this
}

fun AlertDialog.Builder.onNoThank(action: () -> Unit = {}): AlertDialog.Builder {
    setNegativeButton(context.getString(com.cyrozo.ixrodex.R.string.btn_dialog_no_thank)) { di, _ ->
        action()
        di.cancel()
    }
    return this
}

fun AlertDialog.Builder.onOK(action: () -> Unit = {}): AlertDialog.Builder {
    setPositiveButton(context.getString(com.cyrozo.ixrodex.R.string.btn_dialog_ok)) { di, _ ->
        action()
        di.cancel()
    }
    return this
}

fun AlertDialog.Builder.onCancel(action: () -> Unit = {}): AlertDialog.Builder {
    setNegativeButton(context.getString(com.cyrozo.ixrodex.R.string.btn_dialog_cancel)) { di, _ ->
        action()
        di.cancel()
    }
    return this
}

fun AlertDialog.Builder.onPositive(button: String, action: () -> Unit = {}): AlertDialog.Builder {
    setPositiveButton(button) { di, _ -> action(); di.cancel() }
    return this
}

fun AlertDialog.Builder.onNegative(button: String, action: () -> Unit = {}): AlertDialog.Builder {
    setNegativeButton(button) { di, _ -> action(); di.cancel() }
    return this
}

/**
 * With autoCancel false the dialog stays open, and the listener gets the DialogInterface so it can
 * close the dialog itself.
 */
fun AlertDialog.Builder.onNeutral(button: String, autoCancel: Boolean = true, listener: (DialogInterface) -> Unit = {}): AlertDialog.Builder {
    setNeutralButton(button) { di, _ -> listener(di); if (autoCancel) { di.cancel() } }
    return this
}
