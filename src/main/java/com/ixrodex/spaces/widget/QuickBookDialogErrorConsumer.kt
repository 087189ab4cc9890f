/*
 * RxJava error consumer for the quick-book request: it prints the failure's stack trace, then has
 * the owning QuickBookDialog show its error popup over the dialog's view.
 */
package com.ixrodex.spaces.widget

import android.app.Dialog
import android.view.View
import com.melvetix.common.base.BasicActivity
import io.reactivex.functions.Consumer

internal class QuickBookDialogErrorConsumer<T>(
    private val thisApply: View,
    private val owner: QuickBookDialog,
    private val type: String,
    private val context: BasicActivity,
    private val dialog: Dialog,
    private val resourceId: String,
    private val inMeeting: Boolean
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        owner.errorPopup(thisApply, context)
    }
}
