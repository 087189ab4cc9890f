/*
 * Holds one directory person record whose fields may all be null, and lets it travel through an
 * Android Parcel. writeToParcel and the private Parcel constructor must handle the fields in the
 * same order, because a Parcel keeps no field names. The nullable isFavorite field is stored as a
 * presence flag followed, when present, by its value.
 */
package com.ixrodex.globaldirectory.source.entities

import android.os.Parcel
import android.os.Parcelable

data class GlobalDirectoryEntity(
    val image: String? = null,
    val name: String? = null,
    val skills: List<String>? = null,
    val company: String? = null,
    val _id: String? = null,
    val title: String? = null,
    val department: String? = null,
    val checkedInCampus: String? = null,
    val isFavorite: Boolean? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf {
            it != 0
        }.let {
            // A zero flag gives null and reads no second int; otherwise the next int is decoded,
            // so the ints 1, 0 read back as false.
            it?.let { parcel.readInt() != 0 }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(image)
            writeString(name)
            writeStringList(skills)
            writeString(company)
            writeString(_id)
            writeString(title)
            writeString(department)
            writeString(checkedInCampus)
            // Null writes one 0; a value writes 1 and then 1 or 0, so the reader knows whether a
            // second int follows.
            if (isFavorite == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isFavorite) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalDirectoryEntity> {
        override fun createFromParcel(parcel: Parcel): GlobalDirectoryEntity {
            return GlobalDirectoryEntity(parcel)
        }

        override fun newArray(size: Int): Array<GlobalDirectoryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
