/*
 * Holds an id and title pair and passes it through a Parcel, reading the fields in the order they
 * are written.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

class RelatedContents() : Parcelable {
    var id: String? = ""
    var title: String? = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null field is written as an empty string, so after a round trip both fields are ""
        // rather than null.
        parcel.writeString(id ?: "")
        parcel.writeString(title ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedContents> {
        override fun createFromParcel(parcel: Parcel): RelatedContents {
            return RelatedContents(parcel)
        }

        override fun newArray(size: Int): Array<RelatedContents?> {
            return arrayOfNulls(size)
        }
    }
}
