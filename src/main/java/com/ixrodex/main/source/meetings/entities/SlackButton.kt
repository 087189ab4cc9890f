/*
 * Parcels its three strings in the order icon, link, label. The constructor reads them back in
 * that order and turns a null into an empty string.
 */
package com.ixrodex.main.source.meetings.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * The meeting's chat button: its icon, link and label.
 */
data class SlackButton(
    var icon: String = "",
    var link: String = "",
    var label: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(link)
        parcel.writeString(label)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR becomes the static field Android uses to rebuild the button from
     * a parcel.
     */
    companion object CREATOR : Parcelable.Creator<SlackButton> {
        override fun createFromParcel(parcel: Parcel): SlackButton = SlackButton(parcel)

        override fun newArray(size: Int): Array<SlackButton?> = arrayOfNulls(size)
    }
}
