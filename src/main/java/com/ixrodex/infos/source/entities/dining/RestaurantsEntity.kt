/*
 * A hand-written Parcelable: writeToParcel writes the five strings and then the menu list, and the
 * parcel constructor reads them back in exactly that order. Adding or moving a field means
 * changing both in the same way.
 */
package com.ixrodex.infos.source.entities.dining

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/** One restaurant of the campus' dining page, with its menu. */
data class RestaurantsEntity(
    val restaurantName: String = "",
    val restaurantLogo: String = "",
    val restaurantDetailDesc: String = "",
    val restaurantOpenDate: String = "",
    val restaurantOpenTime: String = "",
    val restaurantMenus: ArrayList<MenusEntity> = arrayListOf()
) : Parcelable {

    /**
     * A null string reads as "" and a missing menu list reads as empty, so the fields stay
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(parcelableCreator<MenusEntity>()) ?: arrayListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantName)
        parcel.writeString(restaurantLogo)
        parcel.writeString(restaurantDetailDesc)
        parcel.writeString(restaurantOpenDate)
        parcel.writeString(restaurantOpenTime)
        parcel.writeTypedList(restaurantMenus)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the class has the static CREATOR field that Parcel uses to read these
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<RestaurantsEntity> {
        override fun createFromParcel(parcel: Parcel): RestaurantsEntity = RestaurantsEntity(parcel)
        override fun newArray(size: Int): Array<RestaurantsEntity?> = arrayOfNulls(size)
    }
}
