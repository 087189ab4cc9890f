/*
 * Dialog callback that dismisses the CXDialog it receives first, then runs the wrapped action.
 */
package com.ixrodex.spaces.widget

import com.melvetix.widget.dialog.CXDialog

internal class QuickBookDialogTimePopupListener(private val method: () -> Unit) : Function1<CXDialog, Unit> {
    override fun invoke(dialog: CXDialog) {
        dialog.dismiss()
        method.invoke()
    }
}
