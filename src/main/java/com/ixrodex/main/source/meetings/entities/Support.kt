/*
 * A Parcelable holder of the four support strings, written and read in the order mailto, url,
 * type, subject.
 */
package com.ixrodex.main.source.meetings.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * How attendees reach the meeting's support: a mail address and subject, or a page.
 */
data class Support(
    var mailto: String = "",
    var url: String = "",
    var type: String = "",
    var subject: String = ""
) : Parcelable {

    /**
     * The reads must follow writeToParcel's order; swapping two reads would swap those values, for
     * example mailto and url.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mailto)
        parcel.writeString(url)
        parcel.writeString(type)
        parcel.writeString(subject)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR is the static field Android looks up to rebuild a Support from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Support> {
        override fun createFromParcel(parcel: Parcel): Support = Support(parcel)

        override fun newArray(size: Int): Array<Support?> = arrayOfNulls(size)
    }
}
