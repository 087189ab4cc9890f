package com.ixrodex.agenda

import com.ixrodex.legacy.utls.CAppTime
import com.ixrodex.legacy.utls.CxTimes

import java.util.TimeZone

/**default timezone for agenda */
private const val DEFAULT_AGENDA_TIMEZONE = "GMT"

fun AgendaVo.timeBetween(): String {
    // A null agenda timezone falls back to GMT, for both start and end.
    var timeStart = CxTimes.covertCustom(
        startDateTime, "h:mm a",
        timeZone = agendaDateTimeZone(timezone ?: DEFAULT_AGENDA_TIMEZONE)
    )

    val timeEnd =
        CxTimes.covertCustom(endDateTime, "h:mm a",
            timeZone = agendaDateTimeZone(
                timezone ?: DEFAULT_AGENDA_TIMEZONE
            ))
    // When start and end format the same, for example 9:00 AM and 9:00 AM, only one time is shown.
    return if (timeStart != timeEnd) {
        timeStart + "\n to \n" + timeEnd
    } else {
        timeStart
    }
}

/**
 * Whether the current meeting runs at several venues (Meeting.useMultiLocation, set by AgendaVm):
 * sessions are then grouped by their own day and shown in their own time zone.
 */
var useMultiVenue = false

/**
 * Get TimeZone for agenda
 */
fun agendaDateTimeZone(agendaTimeZone: String = DEFAULT_AGENDA_TIMEZONE): TimeZone {
    // The agenda's own zone is used only with multiple venues; otherwise the app's configured zone
    // applies.
    return if (useMultiVenue) CAppTime.getAPPTimeZone(agendaTimeZone) else
        CAppTime.Config.TimeZone
}
