/*
 * Holds one tour's details and its ordered stops, and flattens them into an Android Parcel and
 * back. writeToParcel writes the fields in a fixed order and writes the stops as a count followed
 * by each TourStopEntity's own fields. Creator.createFromParcel reads that same order and hands
 * each stop to TourStopEntity.CREATOR. A change to the field order on one side must be made on the
 * other side too.
 */
package com.ixrodex.guided.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * 导览内容实体
 *
 * @property action String
 * @property actionName String
 * @property completed Boolean
 * @property desc String
 * @property id String
 * @property img String
 * @property tourActionName String
 * @property stops List<TourStopEntity>
 * @property title String
 */
data class TourDetailEntity(
    val action: String,
    val actionName: String,
    val completed: Boolean,
    val desc: String,
    val id: String,
    val img: String,
    val tourActionName: String,
    val stops: List<TourStopEntity>,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(actionName)
        // Stored as an int because the reader treats any nonzero value as true.
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeString(desc)
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(tourActionName)
        stops.let {
            // The count comes first so the reader knows how many stop records to read before
            // title; an empty list writes just 0.
            parcel.writeInt(stops.size)
            for (stop in stops) {
                stop.writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(title)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TourDetailEntity> {
        override fun createFromParcel(parcel: Parcel): TourDetailEntity {
            return TourDetailEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { stopEntitySize ->
                    ArrayList<TourStopEntity>(stopEntitySize).apply {
                        // Reads exactly the written count of stops; for zero the loop is skipped
                        // and the next string read is title.
                        for (index in 0 until stopEntitySize) {
                            val stop = TourStopEntity.CREATOR.createFromParcel(parcel)
                            add(stop)
                        }
                    }
                },
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TourDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourDetailEntity> = Creator()
    }
}
