/*
 * Carries an item's strings, an optional ItemDetailEntity and a nested list of child ItemEntity
 * values through an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order. The expand list recurses, so each child is written and read by this same code.
 */
package com.ixrodex.infos.source.entities.info

import android.os.Parcel
import android.os.Parcelable

data class ItemEntity(val color: String="",
                      val icon: String="",
                      val action: String="",
                      val detail: ItemDetailEntity?= ItemDetailEntity(),
                      val title: String="",
                      val type: String="",
                      val desc: String="",
                      var fontColor: String="",
                      val expand: List<ItemEntity>? = arrayListOf()): Parcelable {

    /**
     * Null reads fall back to defaults: a null detail becomes an empty ItemDetailEntity and a null
     * expand becomes an empty list, so neither field is null after a read even though their types
     * allow it.
     */
    constructor(parcel: Parcel) : this(
        color = parcel.readString() ?: "",
        icon = parcel.readString() ?: "",
        action = parcel.readString() ?: "",
        detail = parcel.readParcelable(ItemDetailEntity::class.java.classLoader) ?: ItemDetailEntity(),
        title = parcel.readString() ?: "",
        type = parcel.readString() ?: "",
        desc = parcel.readString() ?: "",
        fontColor = parcel.readString() ?: "",
        expand = parcel.createTypedArrayList(ItemEntity) ?: arrayListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(icon)
        parcel.writeString(action)
        parcel.writeParcelable(detail, flags)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(desc)
        parcel.writeString(fontColor)
        parcel.writeTypedList(expand)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemEntity> {

        override fun createFromParcel(parcel: Parcel): ItemEntity = ItemEntity(parcel)

        override fun newArray(size: Int): Array<ItemEntity?> = arrayOfNulls(size)
    }



}
