/*
 * Carries the six text fields of a health status record, including QR code content and its
 * description, through an Android Parcel. createFromParcel rebuilds an instance by reading the
 * strings back in the same order that writeToParcel wrote them.
 */
package com.ixrodex.special.health.entities

import android.os.Parcel
import android.os.Parcelable

data class HealthFromEntity(
    val status: String,
    val status_color: String,
    val issued_desc: String,
    val expires_desc: String,
    val qrcode: String,
    val qrcode_desc: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HealthFromEntity> {
        /**
         * Each read is asserted non-null with !!, so a null string in the parcel throws instead of
         * building an entity.
         */
        override fun createFromParcel(parcel: Parcel): HealthFromEntity {
            return HealthFromEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HealthFromEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(status_color)
        parcel.writeString(issued_desc)
        parcel.writeString(expires_desc)
        parcel.writeString(qrcode)
        parcel.writeString(qrcode_desc)
    }
}
