/*
 * Handles the 30-minute button. It computes the slot end, then shows the time popup with a
 * ThirtyMinuteBookAction that performs the booking.
 */
package com.ixrodex.spaces.widget

import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.truncate2Min

internal class ThirtyMinuteSlotClick(
    @JvmField
    val bookingContext: SlotBookingContext,
    @JvmField
    val decorator: ResourceFreeBusyDecorator
) : Function1<CButton, Unit> {

    override fun invoke(button: CButton) {
        // The 30 minutes are added to the truncated start. A truncated 9:00 gives 9:30, and the
        // popup still receives the original start.
        val targetEndTime = bookingContext.startTime.truncate2Min().plusMinutes(30L)
        bookingContext.quickBookDialog.showTimePopup(decorator, bookingContext.context, bookingContext.startTime, targetEndTime, ThirtyMinuteBookAction(this, targetEndTime))
    }
}
