package com.ixrodex.infos.source.entities.dining

import android.os.Parcel
import android.os.Parcelable

/** One restaurant of the campus' dining page. */
data class RestaurantsEntity(
    val restaurantName: String = "",
    val restaurantLogo: String = "",
    val restaurantDetailDesc: String = "",
    val restaurantOpenDate: String = "",
    val restaurantOpenTime: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(restaurantName)
        parcel.writeString(restaurantLogo)
        parcel.writeString(restaurantDetailDesc)
        parcel.writeString(restaurantOpenDate)
        parcel.writeString(restaurantOpenTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RestaurantsEntity> {
        override fun createFromParcel(parcel: Parcel): RestaurantsEntity = RestaurantsEntity(parcel)
        override fun newArray(size: Int): Array<RestaurantsEntity?> = arrayOfNulls(size)
    }
}
