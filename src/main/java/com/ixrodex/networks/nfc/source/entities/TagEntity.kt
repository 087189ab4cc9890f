/*
 * Holds five optional string fields and flattens them into an Android Parcel so the object can be
 * passed between components; writeToParcel and CREATOR.createFromParcel must agree on field order.
 */
package com.ixrodex.networks.nfc.source.entities

import android.os.Parcel
import android.os.Parcelable

data class TagEntity(
    var meetingId: String? = null,
    var type: String? = null,
    var result: String? = null,
    var id: String? = null,
    var inMeeting: String? = null
) : Parcelable {

    /**
     * Writes the fields in declaration order; a null field is written as a null string and comes
     * back as null, so no field is given a default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingId)
        parcel.writeString(type)
        parcel.writeString(result)
        parcel.writeString(id)
        parcel.writeString(inMeeting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagEntity> {
        override fun createFromParcel(parcel: Parcel): TagEntity {
            return TagEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TagEntity?> {
            return arrayOfNulls(size)
        }
    }
}
