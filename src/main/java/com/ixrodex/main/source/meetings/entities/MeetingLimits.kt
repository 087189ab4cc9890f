package com.ixrodex.main.source.meetings.entities

/**
 * Days of bookings a list shows, the same value as getDisplayBookingRoomLimit().
 */
val Meeting?.displayBookingRoomLimit: Int
    get() = getDisplayBookingRoomLimit()
