/*
 * Handles the two-hour button. It computes the slot end, then shows the time popup with a
 * TwoHourBookAction that performs the booking.
 */
package com.ixrodex.spaces.widget

import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.truncate2Min

internal class TwoHourSlotClick(
    @JvmField
    val bookingContext: SlotBookingContext,
    @JvmField
    val decorator: ResourceFreeBusyDecorator
) : Function1<CButton, Unit> {

    override fun invoke(button: CButton) {
        // The 120 minutes are added to the truncated start. A truncated 13:00 gives 15:00, and the
        // popup still receives the original start.
        val targetEndTime = bookingContext.startTime.truncate2Min().plusMinutes(120L)
        bookingContext.quickBookDialog.showTimePopup(decorator, bookingContext.context, bookingContext.startTime, targetEndTime, TwoHourBookAction(this, targetEndTime))
    }
}
