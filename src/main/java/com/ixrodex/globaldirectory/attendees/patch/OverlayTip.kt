/*
 * Holds one tip row, a drawable resource id and a label, and writes them to a Parcel as an int
 * followed by a string.
 */
package com.ixrodex.globaldirectory.attendees.patch

import android.os.Parcel
import android.os.Parcelable

data class OverlayTip(val icon: Int, val label: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OverlayTip> {
        override fun createFromParcel(parcel: Parcel): OverlayTip {
            return OverlayTip(parcel)
        }

        override fun newArray(size: Int): Array<OverlayTip?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(label)
    }
}
