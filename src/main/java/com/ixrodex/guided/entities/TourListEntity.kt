/*
 * Holds a titled tour list and parcels it as img, then an item count, then each TourItem's fields,
 * then title. Creator reads the same order and uses TourItem.CREATOR for every element.
 */
package com.ixrodex.guided.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * 导览列表实体
 *
 * @property img String
 * @property list List<TourItem>
 * @property title String
 */
data class TourListEntity(
    val img: String,
    val list: List<TourItem>,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeInt(list.size)
        for (item in list) {
            // Flags are passed as 0 to each item, and TourItem's writer does not use them.
            item.writeToParcel(parcel, 0)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TourListEntity> {

        override fun createFromParcel(parcel: Parcel): TourListEntity {
            return TourListEntity(
                parcel.readString()!!,
                parcel.readInt().let { itemSize ->
                    ArrayList<TourItem>(itemSize).apply {
                        for (index in 0 until itemSize) {
                            val item = TourItem.CREATOR.createFromParcel(parcel)
                            add(item)
                        }
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TourListEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourListEntity> = Creator()
    }
}
