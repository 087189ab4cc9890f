/*
 * Click handler for an extended-length slot button. It derives an end time from the slot start and
 * opens the quick-book time popup, passing an ExtendedSlotBookAction built from itself and that
 * end as the popup's confirm step.
 */
package com.ixrodex.spaces.widget

import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.truncate2Min

/**
 * Offers a slot of the given length (the long "9hrs" option). Its end is startTime cut by
 * truncate2Min plus that many minutes.
 */
internal class ExtendedSlotClick(
    @JvmField
    val bookingContext: SlotBookingContext,
    @JvmField
    val decorator: ResourceFreeBusyDecorator,
    private val minutes: Long
) : Function1<CButton, Unit> {

    override fun invoke(button: CButton) {
        // The popup still starts at the raw startTime; only the end is built from the truncated
        // value.
        val targetEndTime = bookingContext.startTime.truncate2Min().plusMinutes(minutes)
        bookingContext.quickBookDialog.showTimePopup(decorator, bookingContext.context, bookingContext.startTime, targetEndTime, ExtendedSlotBookAction(this, targetEndTime))
    }
}
