/*
 * Accepts the Disposable of an RxJava subscription and switches the popup description to the
 * checking text, which marks that a request is under way.
 */
package com.ixrodex.spaces.widget

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.ixrodex.R
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.string
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class CheckingStatusConsumer(
    private val rootView: View,
    private val quickBookDialog: QuickBookDialog,
    private val type: String,
    private val context: BasicActivity,
    private val dialog: Dialog,
    private val resourceId: String,
    private val inMeeting: Boolean
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        // The Disposable is neither stored nor disposed, so cancelling the request remains the
        // subscriber's job.
        rootView.findViewById<TextView>(R.id.spaces_quick_book_description).text = context.string(R.string.Checking)
    }
}
