/*
 * Carries four strings and a typed list of ItemDetailListEntity rows through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, called by CREATOR,
 * reads them back in that same order.
 */
package com.ixrodex.infos.source.entities.info

import android.os.Parcel
import android.os.Parcelable

data class ItemDetailEntity(val bg: String="",
                            val icon: String="",
                            val title: String="",
                            val desc: String?="",
                            val list: ArrayList<ItemDetailListEntity> = arrayListOf()): Parcelable {

    /**
     * Parcel fields are read by position, so these reads must match the write order in
     * writeToParcel exactly; any null string, including a null desc, comes back as an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        bg = parcel.readString() ?: "",
        icon = parcel.readString() ?: "",
        title = parcel.readString() ?: "",
        desc = parcel.readString() ?:"",
        list = parcel.createTypedArrayList(ItemDetailListEntity) ?: arrayListOf())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemDetailEntity> {

        override fun createFromParcel(parcel: Parcel): ItemDetailEntity = ItemDetailEntity(parcel)

        override fun newArray(size: Int): Array<ItemDetailEntity?> = arrayOfNulls(size)
    }
}
