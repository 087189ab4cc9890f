/*
 * Carries a series entry's category, description, id, image and name as non-null strings through a
 * Parcel; the Parcel constructor, called by CREATOR, reads the fields in the order writeToParcel
 * writes them.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

class SeriesItem() : Parcelable {
    var category = ""
    var description = ""
    var id = ""
    var image = ""
    var name = ""

    /**
     * Swapping any two reads would put one string in the wrong field without any error, since the
     * parcel holds no field names; a null read falls back to an empty string.
     */
    constructor(parcel: Parcel) : this() {
        category = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        image = parcel.readString() ?: ""
        name = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeriesItem> {
        override fun createFromParcel(parcel: Parcel): SeriesItem {
            return SeriesItem(parcel)
        }

        override fun newArray(size: Int): Array<SeriesItem?> {
            return arrayOfNulls(size)
        }
    }
}
