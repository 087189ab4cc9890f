/*
 * A second entry point to the availability popup that takes a time frame and hands the call to
 * AvailableDialog.popup.
 */
package com.ixrodex.spaces.widget.available.dialog

import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.melvetix.common.base.BasicActivity
import org.threeten.bp.ZonedDateTime

/**
 * The availability popup for a given time frame (a colleague's booking, say): the resource's
 * status from [startTime] (the caller's header shows the frame's end).
 */
object AvailableDialogSpecific {

    fun popup(
        activity: BasicActivity,
        resource: ResourceFreeBusyDecorator,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime,
        fromBookings: Boolean,
        onTarget: (ResourceFreeBusyDecorator, Boolean) -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        // The callbacks and the fromBookings flag pass through unchanged, so the Book and Bookings
        // actions behave as in the plain popup.
        AvailableDialog.popup(activity, resource, startTime, fromBookings, onTarget, onDismiss)
    }
}
