/*
 * Represents a single stop within a tour detail and serializes it for TourDetailEntity, which
 * writes and reads stops back to back inside its own parcel. Because the stops share one parcel
 * with no separators, this writer and Creator must handle exactly the same fields in the same
 * order, ending with completed.
 */
package com.ixrodex.guided.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * 导览内容子项
 *
 * @property asset String
 * @property duration Int
 * @property id String
 * @property index Int
 * @property placemark String
 * @property script String
 * @property stopImg String
 * @property stopName String
 * @property title String
 */
data class TourStopEntity(
    val asset: String,
    val duration: Int,
    val id: String,
    val index: Int,
    val placemark: String,
    val script: String,
    val stopImg: String,
    val stopName: String,
    val title: String,
    var completed: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(asset)
        parcel.writeInt(duration)
        parcel.writeString(id)
        parcel.writeInt(index)
        parcel.writeString(placemark)
        parcel.writeString(script)
        parcel.writeString(stopImg)
        parcel.writeString(stopName)
        parcel.writeString(title)

        // completed is the only mutable field; the copy receives whatever value it holds at write
        // time, stored as 1 or 0.
        parcel.writeInt(if (completed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TourStopEntity> {
        override fun createFromParcel(parcel: Parcel): TourStopEntity {
            // Reads in write order: duration and index come back as raw ints, and completed is
            // true for any nonzero value.
            return TourStopEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TourStopEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourStopEntity> = Creator()
    }
}
