/*
 * Parcelable record of three strings that is written and read in the same order: name, number,
 * strNumber. ParkingInfoEntity calls this record's writeToParcel and CREATOR directly to store its
 * rows, so changing the field order here breaks both classes.
 */
package com.ixrodex.infos.source.entities.info

import android.os.Parcel
import android.os.Parcelable

data class StructureInfo(val name: String, val number: String, val strNumber: String) : Parcelable {

    /**
     * The `!!` calls hold because only the non-null properties are written.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(strNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StructureInfo> {
        override fun createFromParcel(parcel: Parcel): StructureInfo {
            return StructureInfo(parcel)
        }

        override fun newArray(size: Int): Array<StructureInfo?> {
            return arrayOfNulls(size)
        }
    }
}
