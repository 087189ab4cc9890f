/*
 * The deferred booking for a two-hour slot, run once the time popup accepts it.
 */
package com.ixrodex.spaces.widget

import org.threeten.bp.ZonedDateTime

internal class TwoHourBookAction(
    private val click: TwoHourSlotClick,
    private val targetEndTime: ZonedDateTime
) : Function0<Unit> {

    override fun invoke() {
        // Only the end time and decorator are set per action. The rest comes from the click's
        // booking context, so the start passed here is the untruncated one.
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
