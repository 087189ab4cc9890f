/*
 * Extension functions that give AlertDialog.Builder labelled buttons and a lifecycle-aware show.
 * Each button helper returns the same builder so calls chain. Its click handler runs the callback
 * and then cancels the dialog, except the neutral helper when autoCancel is false. The safeShow
 * helpers hand the dialog to SafeShow, which shows it unless the owner is already destroyed and
 * returns it either way.
 */
package com.melvetix.common

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.melvetix.R

fun AlertDialog.Builder.onYes(receiver: () -> Unit) = this.apply {
    setPositiveButton(context.getString(R.string.btn_dialog_positive)) { it, _ ->
        receiver()
        // Cancel runs after the callback, so the callback still sees the open dialog; if the
        // callback throws, the dialog stays open.
        it.cancel()
    }
}

/**
 * The builder holds one negative button, so whichever of onNo, onNoThank, onCancel, onBack or
 * onNegative is called last sets it.
 */
fun AlertDialog.Builder.onNo(receiver: () -> Unit = {}) = this.apply {
    setNegativeButton(context.getString(R.string.btn_dialog_negative)) { it, _ ->
        receiver()
        it.cancel()
    }
}

fun AlertDialog.Builder.onNoThank(receiver: () -> Unit = {}) = this.apply {
    setNegativeButton(context.getString(R.string.btn_dialog_no_thank)) { it, _ ->
        receiver()
        it.cancel()
    }
}

fun AlertDialog.Builder.onOK(receiver: () -> Unit = {}) = this.apply {
    setPositiveButton(context.getString(R.string.btn_dialog_ok)) { it, _ ->
        receiver()
        it.cancel()
    }
}

fun AlertDialog.Builder.onConfirm(receiver: () -> Unit = {}) = this.apply {
    setPositiveButton(context.getString(R.string.btn_dialog_confirm)) { it, _ ->
        receiver()
        it.cancel()
    }
}

fun AlertDialog.Builder.onCancel(receiver: () -> Unit = {}) = this.apply {
    setNegativeButton(context.getString(R.string.btn_dialog_cancel)) { it, _ ->
        receiver()
        it.cancel()
    }
}

fun AlertDialog.Builder.onBack(receiver: () -> Unit = {}) = this.apply {
    setNegativeButton(context.getString(R.string.btn_dialog_back)) { it, _ ->
        receiver()
        it.cancel()
    }
}

fun AlertDialog.Builder.onPositive(button: String, receiver: () -> Unit = {}) = this.apply {
    setPositiveButton(button) { it, _ ->
        receiver()
        it.cancel()
    }
}

fun AlertDialog.Builder.onNegative(button: String, receiver: () -> Unit = {}) = this.apply {
    setNegativeButton(button) { it, _ ->
        receiver()
        it.cancel()
    }
}

fun AlertDialog.Builder.onNeutral(
    button: String,
    autoCancel: Boolean = true,
    receiver: (DialogInterface) -> Unit = {}
) = this.apply {
    setNeutralButton(button) { dialog, _ ->
        receiver(dialog)
        // With autoCancel false the dialog stays up, and the callback gets the DialogInterface so
        // it can close the dialog itself.
        if (autoCancel) dialog.cancel()
    }
}

fun AlertDialog.safeShow(mSource: LifecycleOwner): AlertDialog {
    return SafeShow(mSource, this).safeShow()
}

fun AlertDialog.Builder.safeShow(lifecycle: LifecycleOwner): AlertDialog {
    return SafeShow(lifecycle, this.create()).safeShow()
}
