/*
 * Moves one participant's profile strings through a Parcel. The secondary constructor reads photo,
 * attendeeId, email, name and status in exactly the order writeToParcel writes them, and CREATOR
 * delegates to that constructor.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

class ParticipantsEntity(
        var photo: String? = null,
        var attendeeId: String? = null,
        var email: String? = null,
        var name: String? = null,
        var status: String? = null,
        var isSelf: Boolean? = null
) : Parcelable {
    /**
     * The strings carry no field names in the parcel, so a change to the write order must be
     * repeated here; otherwise values silently shift into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photo)
        parcel.writeString(attendeeId)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParticipantsEntity> {
        override fun createFromParcel(parcel: Parcel): ParticipantsEntity {
            return ParticipantsEntity(parcel)
        }

        override fun newArray(size: Int): Array<ParticipantsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
