/*
 * Holds one contact in an attendee's reporting line as seven non-null strings that can travel
 * between screens as a Parcelable.
 */
package com.ixrodex.attendees.source.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A person in an attendee's organisational structure: someone they report to, or who reports to
 * them.
 */
data class OrgStructureEntity(
    var id: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var title: String = "",
    var company: String = "",
    var email: String = "",
    var image: String = ""
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes, id first and image last; a change of order on
     * either side shifts every later field. Null strings come back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(title)
        parcel.writeString(company)
        parcel.writeString(email)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Android's Parcelable contract looks up a static CREATOR field, and a
     * named companion is exposed under that name.
     */
    companion object CREATOR : Parcelable.Creator<OrgStructureEntity> {
        override fun createFromParcel(parcel: Parcel): OrgStructureEntity = OrgStructureEntity(parcel)
        override fun newArray(size: Int): Array<OrgStructureEntity?> = arrayOfNulls(size)
    }
}
