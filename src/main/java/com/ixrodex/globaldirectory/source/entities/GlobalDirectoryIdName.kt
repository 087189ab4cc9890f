/*
 * Carries a non-null id and name pair through an Android Parcel, writing and reading id first and
 * then name.
 */
package com.ixrodex.globaldirectory.source.entities

import android.os.Parcel
import android.os.Parcelable

data class GlobalDirectoryIdName(
    val id: String,
    val name: String
) : Parcelable {
    /**
     * The !! makes a parcel that lacks either string throw here, instead of building an entry with
     * null fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
        }
    }

    companion object CREATOR : Parcelable.Creator<GlobalDirectoryIdName> {
        override fun createFromParcel(parcel: Parcel): GlobalDirectoryIdName {
            return GlobalDirectoryIdName(parcel)
        }

        override fun newArray(size: Int): Array<GlobalDirectoryIdName?> {
            return arrayOfNulls(size)
        }
    }
}
