/*
 * Parcelable holder for a page made of five strings, a list of StructureInfo rows and an optional
 * ParkingEntity, so it can travel in Android Bundles and Intents. writeToParcel and the private
 * constructor must keep the same field order: five strings, a row count, each row, then the
 * nullable parking entry.
 */
package com.ixrodex.infos.source.entities.info

import android.os.Parcel
import android.os.Parcelable

data class ParkingInfoEntity(val backgroundImage: String = "",
                             val icon: String = "",
                             val title: String = "",
                             val secondTitle: String = "",
                             val description: String = "",
                             val data: ArrayList<StructureInfo> = arrayListOf(),
                             val parking: ParkingEntity? = null) : Parcelable {

    /**
     * The `!!` calls hold because writeToParcel only ever writes the non-null String properties.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            arrayListOf<StructureInfo>().apply {
                // The count written first says how many rows follow; for example, a count of 2
                // reads two StructureInfo records back to back before the parking entry.
                repeat(parcel.readInt()) { add(StructureInfo.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readParcelable(ParkingEntity::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImage)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(secondTitle)
        parcel.writeString(description)
        // This count is what lets the reader know where the row list ends.
        parcel.writeInt(data.size)
        for (info in data) {
            info.writeToParcel(parcel, 0)
        }
        // The optional parking entry, null included
        parcel.writeParcelable(parking, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ParkingInfoEntity> {
        override fun createFromParcel(parcel: Parcel): ParkingInfoEntity {
            return ParkingInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<ParkingInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
