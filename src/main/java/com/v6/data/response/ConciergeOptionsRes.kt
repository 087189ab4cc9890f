/*
 * Wraps one concierge option as a picker entry, where getName returns the display text and getId
 * the id, and flattens both strings to a Parcel and back in the same order.
 */
package com.v6.data.response

import android.os.Parcel
import android.os.Parcelable
import com.v6.widget.select.PickerEntity

data class ConciergeOptionsRes(internal val id: String,
         val value: String) : PickerEntity {

    /**
     * Reads the two strings in the order writeToParcel wrote them, id first and then value; a null
     * string becomes empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()?:"",
            parcel.readString() ?: "") {
    }

    override fun getName(): String? {
        return value
    }

    override fun getId(): String {
        return id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConciergeOptionsRes> {
        override fun createFromParcel(parcel: Parcel): ConciergeOptionsRes {
            return ConciergeOptionsRes(parcel)
        }

        override fun newArray(size: Int): Array<ConciergeOptionsRes?> {
            return arrayOfNulls(size)
        }
    }
}
