/*
 * Holds a list of choices and the selected index, and writes them to and reads them from a Parcel
 * in the same order: list first, then index.
 */
package com.melvetix.widget.picker

import android.os.Parcel
import android.os.Parcelable

data class PickerEntity(
    val data: List<String>,
    var position: Int      //选中的下标
) : Parcelable {

    init {
        // An index past the end falls back to 0; negative indices are left as they are.
        if (position >= data.size) position = 0
    }

    /**
     * A null list read from the parcel becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.readInt()
    )

    /**
     * Needs a non-empty list, because position stays 0 even when data is empty.
     */
    fun selectedData() =
        data[position]

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(data)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickerEntity> {
        override fun createFromParcel(parcel: Parcel): PickerEntity {
            return PickerEntity(parcel)
        }

        override fun newArray(size: Int): Array<PickerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
