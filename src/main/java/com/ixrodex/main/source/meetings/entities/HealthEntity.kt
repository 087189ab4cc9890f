/*
 * Carries health-check message settings and flattens them into an Android Parcel and back.
 * writeToParcel and createFromParcel must handle the four fields in the same order, with the
 * nullable Boolean stored as a presence flag followed by its value.
 */
package com.ixrodex.main.source.meetings.entities

import android.os.Parcel
import android.os.Parcelable

data class HealthEntity(
        val healthConfirmMessage: String? = null,
        val useHealthMessage: Boolean? = null,
        val confirmDuration: Int = 0,
        val healthWarningMessage: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HealthEntity> {
            override fun createFromParcel(parcel: Parcel): HealthEntity {
                return HealthEntity(
                        healthConfirmMessage = parcel.readString(),
                        useHealthMessage = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        confirmDuration = parcel.readInt(),
                        healthWarningMessage = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<HealthEntity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(healthConfirmMessage)
        // A present flag is followed by the value; a null value writes only the flag
        if (useHealthMessage != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (useHealthMessage) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(confirmDuration)
        parcel.writeString(healthWarningMessage)
    }
}
