/*
 * Holds the criteria for a directory search and flattens them into a Parcel so they can be passed
 * between Android components. The criteria are the chosen search types, a keyword, a check-in
 * value, a list of id/name entries and an optional check-in toggle. writeToParcel and the Parcel
 * constructor must handle fields in the same order: type count and names, keyword, checkIn, entry
 * count and entries, then the toggle.
 */
package com.ixrodex.globaldirectory.attendees.patch.globaldirectory

import android.os.Parcel
import android.os.Parcelable

import com.ixrodex.globaldirectory.source.entities.GlobalDirectoryIdName

data class GlobalDirectorySearchEntity(
    var keywordType:ArrayList<GlobalDirectorySearchType> = arrayListOf(GlobalDirectorySearchType.NameOrEmail),
    var keyword:String? = null,
    var checkIn:String? = null,
    var globalDirectoryIdNames: MutableList<GlobalDirectoryIdName> = mutableListOf(),
    var checkInEnable:Boolean? = false
):Parcelable {
    constructor(parcel: Parcel) : this(
        arrayListOf<GlobalDirectorySearchType>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Types are written by name, so the built-in valueOf(String) restores them; a null
                // string read here throws at the !!.
                add(GlobalDirectorySearchType.valueOf(parcel.readString()!!))
            }
        },
        parcel.readString(),
        parcel.readString(),
        mutableListOf<GlobalDirectoryIdName>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(GlobalDirectoryIdName.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(keywordType.size)
        keywordType.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeString(keyword)
        parcel.writeString(checkIn)
        parcel.writeInt(globalDirectoryIdNames.size)
        globalDirectoryIdNames.forEach {
            // Each entry writes itself and is read back by GlobalDirectoryIdName.createFromParcel,
            // once per counted entry.
            it.writeToParcel(parcel, 0)
        }
        // Mirrors the constructor: null writes just 0, true writes 1 then 1, and false writes 1
        // then 0.
        checkInEnable.let {
            parcel.writeInt(if (it == null) 0 else 1)
            it?.let {
                parcel.writeInt(if (it) 1 else 0)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalDirectorySearchEntity> {
        override fun createFromParcel(parcel: Parcel): GlobalDirectorySearchEntity {
            return GlobalDirectorySearchEntity(parcel)
        }

        override fun newArray(size: Int): Array<GlobalDirectorySearchEntity?> {
            return arrayOfNulls(size)
        }
    }

}
