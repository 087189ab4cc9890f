/*
 * Parcels a meeting's text and optional id as two strings in a fixed order. text is non-null, so
 * the !! on the first read relies on writeToParcel always sending text before id.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

data class OnlineMeetingEntity(
        val text: String = "",
        val id: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OnlineMeetingEntity> {
        override fun createFromParcel(`in`: Parcel): OnlineMeetingEntity {
            return OnlineMeetingEntity(
                    `in`.readString()!!,
                    `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<OnlineMeetingEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(id)
    }
}
