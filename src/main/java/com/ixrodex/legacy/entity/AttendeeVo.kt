/*
 * A mutable holder: attendees stays null until set, and total starts at zero.
 */
package com.ixrodex.legacy.entity

import com.ixrodex.attendees.source.entities.AttendeeEntity

/**
 * One page of attendees, as /m/attendees/ returns it.
 */
class AttendeeVo {
    var attendees: ArrayList<AttendeeEntity>? = null
    var total: Int = 0
}
