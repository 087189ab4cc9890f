/*
 * Runs after a booking and works through the root view's message queue. A block posted with a
 * one-second delay either does nothing or closes the dialog and opens the bookings route.
 */
package com.ixrodex.spaces.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicActivity

internal class BookedPopupNavigation(
    private val rootView: View,
    private val inMeeting: Boolean,
    private val dialog: Dialog,
    private val context: BasicActivity,
    private val isRoom: Boolean
) : Function0<Unit> {

    override fun invoke() {
        // Only when booked from a meeting: close the dialog and open the bookings screen after a second
        rootView.postDelayed({
            // When not booked from a meeting, the dialog is left open and no navigation happens.
            if (!inMeeting) {
                return@postDelayed
            }

            dialog.dismiss()
            SimpleRouter.P_BOOKINGS.start(
                context,
                bundle = Bundle().apply {
                    // The bundle key is the route's own path, and the value is the literal "room"
                    // or "desk", chosen by isRoom.
                    putString(SimpleRouter.P_BOOKINGS.path, if (isRoom) "room" else "desk")
                }
            )
        }, 1_000L)
    }
}
