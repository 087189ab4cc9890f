package com.melvetix.widget.dialog

import android.app.Dialog
import android.widget.TextView
import com.ixrodex.R

/**
 * Preset buttons share one shape: the label comes from a string resource, and the click runs the
 * caller's callback first, then dismisses unless told not to. The result is the same EasierDialog,
 * so calls can be chained.
 */
@Suppress("unused")
fun EasierDialog.onOK(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    // The callback defaults to a no-op, so onOK() alone gives a button that only closes the
    // dialog.
    button(R.string.btn_dialog_ok, { dialog, view ->
        method(dialog, view)
        // Dismissal runs after the callback, so the callback still sees the dialog while it is
        // open. Pass false to keep it open, for instance to check input before closing.
        if (isDismissWhenClick) {
            // This is this EasierDialog's dismiss, not the Dialog passed to the callback.
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onConfirm(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Confirm, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onCancel(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.btn_dialog_cancel, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onNoThanks(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.btn_dialog_no_thank, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onRetry(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Retry, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onClose(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Close, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onFinish(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Finish, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}

@Suppress("unused")
fun EasierDialog.onBack(
    method: ((dialog: Dialog, view: TextView) -> Unit) = { _, _ -> },
    isDismissWhenClick: Boolean = true
): EasierDialog {
    button(R.string.Back, { dialog, view ->
        method(dialog, view)
        if (isDismissWhenClick) {
            dismiss()
        }
    })
    return this
}
