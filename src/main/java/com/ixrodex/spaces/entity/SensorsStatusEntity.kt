/*
 * Carries one sensor's status as six nullable strings, with counts and the occupied flag also kept
 * as received text. writeToParcel and CREATOR.createFromParcel move these through a Parcel in the
 * same field order, which must stay aligned if a field is added or moved.
 */
package com.ixrodex.spaces.entity

import android.os.Parcel
import android.os.Parcelable

data class SensorsStatusEntity(

    var maximumDensity: String? = null,

    var updatedTime: String? = null,

    var total_count: String? = null,

    var roomName: String? = null,

    var isOccupied: String? = null,

    var sensorId: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(maximumDensity)
        parcel.writeString(updatedTime)
        parcel.writeString(total_count)
        parcel.writeString(roomName)
        parcel.writeString(isOccupied)
        parcel.writeString(sensorId)
    }

    companion object CREATOR : Parcelable.Creator<SensorsStatusEntity> {
        override fun createFromParcel(parcel: Parcel): SensorsStatusEntity {
            // Reads the six strings by position, so a field written as null comes back as null.
            return SensorsStatusEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SensorsStatusEntity?> {
            return arrayOfNulls(size)
        }
    }
}
