/*
 * Books the chosen slot when invoked. It forwards the end time that was fixed when the action was
 * built.
 */
package com.ixrodex.spaces.widget

import org.threeten.bp.ZonedDateTime

internal class ExtendedSlotBookAction(
    private val click: ExtendedSlotClick,
    private val targetEndTime: ZonedDateTime
) : Function0<Unit> {

    override fun invoke() {
        // Every argument except the end time and decorator comes from the click's shared booking
        // context. The booking therefore runs from the untruncated start time to targetEndTime.
        click.bookingContext.quickBookDialog.bookHourlyResource(
            click.bookingContext.rootView,
            click.bookingContext.isRoom,
            click.bookingContext.startTime,
            targetEndTime,
            click.bookingContext.resourceId,
            click.decorator,
            click.bookingContext.context,
            click.bookingContext.dialog,
            click.bookingContext.inMeeting
        )
    }
}
