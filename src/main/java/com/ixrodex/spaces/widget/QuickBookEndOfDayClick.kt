/*
 * Handles a click by opening the owner's time popup for the decorated resource, from the slot
 * start to a nine-hour end, confirmed through a QuickBookTimePopupAction.
 */
package com.ixrodex.spaces.widget

import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.widget.CButton
import com.melvetix.common.ext.truncate2Min

internal class QuickBookEndOfDayClick(val owner: QuickBookSlotClick,
                                      val decorator: ResourceFreeBusyDecorator)
    : (CButton) -> Unit {

    override fun invoke(button: CButton) {
        // The end is the truncate2Min start plus nine hours.
        val endDateTime = owner.startTime.truncate2Min().plusHours(9)
        owner.dialog.showTimePopup(decorator,
                owner.context, owner.startTime, endDateTime, QuickBookTimePopupAction(this, endDateTime))
    }
}
