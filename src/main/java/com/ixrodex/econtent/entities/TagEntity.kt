/*
 * Holds one tag's label and id and writes them to a Parcel as two strings, tag first. The Creator
 * reads them back in that same order, and EContentEntity's parcel code uses both for each tag in
 * its list.
 */
package com.ixrodex.econtent.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * A simple data class that holds tags of a particular eContent
 */
data class TagEntity(var tag: String, var id: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TagEntity> {
        override fun createFromParcel(parcel: Parcel): TagEntity {
            // The two reads must match writeToParcel's order; a null string read here throws at
            // the !!.
            return TagEntity(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TagEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagEntity> = Creator()
    }
}
