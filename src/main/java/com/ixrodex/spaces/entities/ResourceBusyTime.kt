/*
 * A parcelable busy interval held as two longs, start and end, written and read in that order so
 * the Parcel constructor can pass them straight to the primary constructor.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

class ResourceBusyTime(var start: Long = 0L, var end: Long = 0L) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readLong())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(start)
        parcel.writeLong(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceBusyTime> {
        override fun createFromParcel(parcel: Parcel): ResourceBusyTime {
            return ResourceBusyTime(parcel)
        }

        override fun newArray(size: Int): Array<ResourceBusyTime?> {
            return arrayOfNulls(size)
        }
    }
}
