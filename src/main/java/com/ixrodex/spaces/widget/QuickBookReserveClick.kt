/*
 * Handles the reserve click by opening the owner's time popup and booking only when the popup runs
 * its callback. That callback shows a loading animation, hides the end-of-day button, then sends
 * the seat reservation. The response chooses the popup: failed, booked, or error. All views, the
 * context and the dialogs come from the shared QuickBookSlotClick owner.
 */
package com.ixrodex.spaces.widget

import com.ixrodex.R
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.spaces.SpacesBus
import com.ixrodex.spaces.api.ISpacesSeatsApi
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.gone
import com.melvetix.common.ext.string
import com.melvetix.common.ext.toEpochMilli
import com.melvetix.common.ext.truncate2Min

internal class QuickBookReserveClick(private val owner: QuickBookSlotClick,
                                     private val decorator: ResourceFreeBusyDecorator)
    : (CButton) -> Unit {

    override fun invoke(button: CButton) {
        // This end only bounds the popup; the reservation below sends owner.endTime.
        val endDateTime = owner.startTime.truncate2Min().plusHours(9)
        owner.dialog.showTimePopup(decorator,
                owner.context,
                owner.startTime,
                endDateTime, {
            owner.dialog.startLoadingAnimation(owner.view,
                    owner.context)
            // The end-of-day button is hidden once booking starts, so it cannot open a second
            // popup.
            val endOfDayView = owner.view.findViewById<CButton>(R.id.spaces_quick_book_today_end_of_day)
            endOfDayView.gone()

            // The API takes epoch seconds
            observeMain(subscribeIO(SpacesBus.seats().reserveSeat(owner.resourceId,
                    owner.startTime.toEpochMilli() / 1000, owner.endTime / 1000)))
                    .subscribe({
                        // A null payload counts as failure even when no error is flagged.
                        if (it.isError() || it.data == null) {
                            // The server message is shown first; the local busy string is used
                            // only when message() is null.
                            val busyText = it.message() ?: owner.context.string(R.string.spaces_quickly_book_busy)
                            owner.dialog.failedPopup(owner.view, owner.context, busyText)
                        } else {
                            owner.dialog.bookedPopup(owner.view, owner.context, owner.isRoom, owner.popupDialog, owner.inMeeting)
                        }
                    }, { e ->
                        e.printStackTrace()
                        // Stream errors get the generic error popup, not the busy text.
                        owner.dialog.errorPopup(owner.view, owner.context)
                    })
        })
    }
}
