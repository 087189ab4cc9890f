/*
 * Holds one dining screen's background, icon, restaurant list, title and description, all with
 * empty defaults, and flattens them to a Parcel and back.
 */
package com.ixrodex.infos.source.entities.dining

import android.os.Parcel
import android.os.Parcelable

data class DiningEntity(
    val bg: String = "",
    val icon: String = "",
    val restaurants: ArrayList<RestaurantsEntity> = arrayListOf(),
    val title: String = "",
    val desc: String = ""
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them: bg, icon, restaurants,
     * title, desc. Changing one side without the other shifts every later field. Null strings or a
     * null list come back as empty values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(RestaurantsEntity) ?: arrayListOf(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg)
        parcel.writeString(icon)
        parcel.writeTypedList(restaurants)
        parcel.writeString(title)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiningEntity> {
        override fun createFromParcel(parcel: Parcel): DiningEntity {
            return DiningEntity(parcel)
        }

        override fun newArray(size: Int): Array<DiningEntity?> {
            return arrayOfNulls(size)
        }
    }
}
