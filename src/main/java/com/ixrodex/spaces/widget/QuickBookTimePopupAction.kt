/*
 * Holds the end time picked for an end-of-day booking. When invoked, it calls bookHourlyResource
 * on the owner's dialog with that end, and reads everything else from the click's owner at that
 * moment.
 */
package com.ixrodex.spaces.widget

import org.threeten.bp.ZonedDateTime

/**
 * Confirm action for the end-of-day button: books the resource from the slot's start to the end
 * shown in the popup.
 */
internal class QuickBookTimePopupAction(
    private val click: QuickBookEndOfDayClick,
    private val endDateTime: ZonedDateTime
) : Function0<Unit> {

    override fun invoke() {
        val owner = click.owner
        owner.dialog.bookHourlyResource(owner.view, owner.isRoom, owner.startTime, endDateTime,
            owner.resourceId, click.decorator, owner.context, owner.popupDialog, owner.inMeeting)
    }
}
