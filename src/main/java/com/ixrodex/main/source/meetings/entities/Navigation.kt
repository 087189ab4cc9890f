/*
 * A navigation entry that can be parcelled, with an overridable display name on top of the
 * constructor fields.
 */
package com.ixrodex.main.source.meetings.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of a meeting's navigation menu: the page link and its type, the texts and the logo.
 */
data class Navigation @JvmOverloads constructor(
    var link: String = "",
    var type: String = "",
    var subtitle: String = "",
    var name: String = "",
    var logo: String = "",
    var bubble: Int = 0
) : Parcelable {

    /** The text shown for the entry; the name when the server sends no display name. */
    var displayName: String? = null
        get() = if (field.isNullOrEmpty()) name else field

    /**
     * displayName is not a constructor parameter, so it is read last, after bubble, and it takes
     * no part in equals, hashCode or copy.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
        displayName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(type)
        parcel.writeString(subtitle)
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeInt(bubble)
        // The write goes through the getter, so an unset displayName is parcelled as name. After
        // unparcelling, the field holds name, which displays the same text.
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Navigation> {
        override fun createFromParcel(parcel: Parcel): Navigation = Navigation(parcel)

        override fun newArray(size: Int): Array<Navigation?> = arrayOfNulls(size)
    }
}
