/*
 * Carries a booking's check-in window as two whole-minute offsets, passed between components as a
 * Parcelable.
 */
package com.ixrodex.spaces.entity

import android.os.Parcel
import android.os.Parcelable

/** When a booking may be checked in: from minutes before its start to minutes after it. */
class CheckInReminderMinutesEntity(var before: Int = 0, var after: Int = 0) : Parcelable {

    /**
     * Reads the two ints in the order writeToParcel writes them, before then after. Swapping them
     * would swap the window.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(before)
        parcel.writeInt(after)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CheckInReminderMinutesEntity> {
        override fun createFromParcel(parcel: Parcel) = CheckInReminderMinutesEntity(parcel)
        override fun newArray(size: Int): Array<CheckInReminderMinutesEntity?> = arrayOfNulls(size)
    }
}
