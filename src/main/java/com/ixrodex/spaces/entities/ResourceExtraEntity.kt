/*
 * Makes one title/value line of a resource's details Parcelable by hand. Its four nullable strings
 * are written and read in one fixed order.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * One extra line of a resource's details: a title and its value, with an optional symbol shown
 * beside the value ("h") or under it ("v").
 */
class ResourceExtraEntity(
    var title: String? = null,
    var value: String? = null,
    var symbol: String? = null,
    var align: String? = null
) : Parcelable {

    /**
     * Reads title, value, symbol, align in the order writeToParcel writes them. A mismatch would
     * shift every later field.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(symbol)
        parcel.writeString(align)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResourceExtraEntity> {
        override fun createFromParcel(parcel: Parcel) = ResourceExtraEntity(parcel)
        override fun newArray(size: Int): Array<ResourceExtraEntity?> = arrayOfNulls(size)
    }
}
