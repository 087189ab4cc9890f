/*
 * Holds one entry of the tour list as six strings and writes them to a Parcel in declaration
 * order. Creator reads them back in that same order, so the two methods must change together.
 */
package com.ixrodex.guided.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * 导览列表item
 *
 * @property action String
 * @property actionName String
 * @property desc String
 * @property id String
 * @property img String
 * @property title String
 */
data class TourItem(
    val action: String,
    val actionName: String,
    val desc: String,
    val id: String,
    val img: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(actionName)
        parcel.writeString(desc)
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TourItem> {
        override fun createFromParcel(parcel: Parcel): TourItem {
            // Each read uses !!, so a parcel slot holding a null string throws
            // NullPointerException instead of building an item.
            return TourItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TourItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it; TourListEntity also calls it for every nested item.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TourItem> = Creator()
    }
}
