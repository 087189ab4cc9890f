/*
 * Parcels one busy interval as its start and end strings, written and read in that order. Both
 * fields are non-null, so the !! reads hold for parcels made by writeToParcel, and reading them in
 * a different order would swap start and end.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

data class ParticipantsFreeBusyEntity(
        val start: String,
        val end: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ParticipantsFreeBusyEntity> {
        override fun createFromParcel(`in`: Parcel): ParticipantsFreeBusyEntity {
            return ParticipantsFreeBusyEntity(
                    `in`.readString()!!,
                    `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParticipantsFreeBusyEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
    }
}
