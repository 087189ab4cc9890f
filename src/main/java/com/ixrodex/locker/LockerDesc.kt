/*
 * Pairs a Locker with a description and a changeable booked flag.
 */
package com.ixrodex.locker

data class LockerDesc(val desc : String = "", var isBooked: Boolean, val locker :Locker)
