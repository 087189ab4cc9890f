/*
 * Builds a two-action dialog, and each action closes it before acting. Confirm sends the check-in
 * request and handles the JSON reply.
 */
package com.ixrodex.spaces.checkin

import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dialog.CXDialog

/**
 * Asks whether to check in to a booking: checking in tells the server and, once it accepts, runs
 * [onCheckedIn], while a refusal shows the server's error;
 * the user may instead cancel the booking, which runs [onCancelBooking].
 */
object AutoCheckInDialog {

    fun popup(activity: BasicActivity, reservationId: String?, type: String?, onCancelBooking: () -> Unit, onCheckedIn: () -> Unit) {
        CXDialog(activity)
            .message(R.string.spaces_check_in_confirm)
            .onNegative(R.string.spaces_home_cancel) {
                dismiss()
                onCancelBooking()
            }
            .onConfirm {
                dismiss()
                // A null id or type is sent as an empty string; the request still goes out.
                CheckInApi.checkIn(reservationId ?: "", type ?: "").subscribeIO().observeMain()
                    .subscribe({
                        // Only the exact result "succeeded" counts. Any other or missing result
                        // shows the error text, which is empty when absent. A failed call is only
                        // printed.
                        if (it.get("result")?.asString == "succeeded") onCheckedIn()
                        else CXDialog(activity).message(it.get("error")?.asString ?: "").onOK().show()
                    }, { it.printStackTrace() })
            }
            .show()
    }
}
