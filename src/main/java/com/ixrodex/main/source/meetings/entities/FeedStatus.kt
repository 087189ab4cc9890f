/*
 * Parcelable set of eight on/off feed flags, serialized by hand: writeToParcel stores each flag as
 * one byte, the Parcel constructor reads them back in the same order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.ixrodex.main.source.meetings.entities

import android.os.Parcel
import android.os.Parcelable

data class FeedStatus(
        var news: Boolean = false,
        var twitter: Boolean = false,
        var attendee: Boolean = false,
        var managed: Boolean = false,
        var facebook: Boolean = false,
        var slack: Boolean = false,
        var instagram: Boolean = false,
        var linkedin: Boolean = false
) : Parcelable {
    /**
     * Any nonzero byte reads as true, and the argument order must match the write order below
     * because the parcel carries no field names.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()) {
    }

    /**
     * Each flag is written as 1 or 0, so a new field needs a byte here and a read at the same
     * position in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (news) 1 else 0)
        parcel.writeByte(if (twitter) 1 else 0)
        parcel.writeByte(if (attendee) 1 else 0)
        parcel.writeByte(if (managed) 1 else 0)
        parcel.writeByte(if (facebook) 1 else 0)
        parcel.writeByte(if (slack) 1 else 0)
        parcel.writeByte(if (instagram) 1 else 0)
        parcel.writeByte(if (linkedin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets Android's Parcelable machinery find this as the required static
     * creator field.
     */
    companion object CREATOR : Parcelable.Creator<FeedStatus> {
        override fun createFromParcel(parcel: Parcel): FeedStatus {
            return FeedStatus(parcel)
        }

        override fun newArray(size: Int): Array<FeedStatus?> {
            return arrayOfNulls(size)
        }
    }
}
