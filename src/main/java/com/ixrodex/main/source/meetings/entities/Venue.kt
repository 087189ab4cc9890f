/*
 * A Parcelable holder of twelve venue strings, all non-null, with empty defaults.
 */
package com.ixrodex.main.source.meetings.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * The place of a meeting or campus.
 */
data class Venue(
    var id: String = "",
    var name: String = "",
    var description: String = "",
    var venueType: String = "",
    var address: String = "",
    var city: String = "",
    var stateProvince: String = "",
    var country: String = "",
    var zipCode: String = "",
    var bannerUrl: String = "",
    var listImage: String = "",
    var wayfindingId: String = ""
) : Parcelable {

    /**
     * The twelve reads follow writeToParcel's order from id to wayfindingId. The ?: "" keeps each
     * field non-null even if a parcel holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * A new field needs a write here and a read at the same position in the constructor. Otherwise
     * every following field, down to wayfindingId, gets its neighbour's value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(venueType)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(stateProvince)
        parcel.writeString(country)
        parcel.writeString(zipCode)
        parcel.writeString(bannerUrl)
        parcel.writeString(listImage)
        parcel.writeString(wayfindingId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Venue> {
        override fun createFromParcel(parcel: Parcel): Venue = Venue(parcel)

        override fun newArray(size: Int): Array<Venue?> = arrayOfNulls(size)
    }
}
