/*
 * Builds the availability popup's text from the resource and shows it with two actions. The
 * message has up to three parts: location, status at the start time, and busy intervals. Empty
 * parts are dropped. The positive action opens QuickBookDialog directly. The negative action only
 * dismisses and calls back, which leaves navigation to the caller.
 */
package com.ixrodex.spaces.widget.available.dialog

import com.ixrodex.R
import com.ixrodex.main.source.meetings.entities.getZoneId
import com.ixrodex.spaces.entities.ResourceFreeBusyDecorator
import com.ixrodex.spaces.widget.QuickBookDialog
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dialog.CXDialog
import org.threeten.bp.Instant
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The availability popup of a room or desk: where it is, whether it is free from the start time
 * and when it is busy today. "Book" opens the quick booking; "Book for others" hands the resource
 * to onTarget with other = true (the bookings page for others), and "Bookings" with other = false.
 */
object AvailableDialog {

    fun popup(
        activity: BasicActivity,
        resource: ResourceFreeBusyDecorator,
        startTime: ZonedDateTime,
        fromBookings: Boolean,
        onTarget: (ResourceFreeBusyDecorator, Boolean) -> Unit,
        onDismiss: () -> Unit = {}
    ) {
        // Busy intervals are converted from epoch millis into the zone of GlobalHelper's meeting,
        // so a range reads like 9:00 AM - 10:30 AM in that zone.
        val zone = GlobalHelper.meeting.getZoneId()
        val time = DateTimeFormatter.ofPattern("h:mm a")
        val busy = resource.busy_time.joinToString("\n") {
            Instant.ofEpochMilli(it.start).atZone(zone).format(time) + " - " + Instant.ofEpochMilli(it.end).atZone(zone).format(time)
        }
        // A building with no floor gives just the building name. With both missing the line is
        // empty, and the message filter removes it.
        val place = listOfNotNull(resource.buildingName, resource.floorName).joinToString(" / ")
        val state = activity.getString(if (resource.busy30) R.string.spaces_home_busy else R.string.spaces_home_available)
        CXDialog(activity)
            .title(resource.name ?: "")
            .message(listOf(place, "$state (${startTime.format(time)})", busy).filter { it.isNotEmpty() }.joinToString("\n"))
            .onPositive(activity.getString(R.string.spaces_available_book)) {
                dismiss()
                // The popup is dismissed before the id check, so a resource with no id just closes
                // the popup.
                val id = resource.resourceId ?: return@onPositive
                // Rooms always book as room; other resources use their bookingType, or desk when
                // it is null.
                QuickBookDialog().dialog(activity, id, if (resource.isRoom()) "room" else resource.bookingType ?: "desk", fromBookings)
            }
            .onNegative(activity.getString(if (fromBookings) R.string.spaces_home_my_bookings else R.string.spaces_available_for_others)) {
                dismiss()
                onTarget(resource, !fromBookings)
            }
            .apply { setOnDismissListener { onDismiss() } }
            .show()
    }
}
