/*
 * Carries one row's Action plus two strings through an Android Parcel, with the Parcel constructor
 * reading fields in the order writeToParcel writes them.
 */
package com.ixrodex.infos.source.entities.info

import android.os.Parcel
import android.os.Parcelable

data class ItemDetailListEntity(var action: Action= Action(),
                                var desc: String="",
                                var title: String=""): Parcelable {

    /**
     * Passing Action's class loader lets readParcelable load that type and its creator; a null
     * action falls back to a fresh Action().
     */
    constructor(parcel: Parcel) : this(
        action = parcel.readParcelable(Action::class.java.classLoader) ?: Action(),
        desc = parcel.readString() ?: "",
        title = parcel.readString() ?:"")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(action, flags)
        parcel.writeString(desc)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ItemDetailListEntity> {

        override fun createFromParcel(parcel: Parcel): ItemDetailListEntity = ItemDetailListEntity(parcel)

        override fun newArray(size: Int): Array<ItemDetailListEntity?> = arrayOfNulls(size)
    }
}
