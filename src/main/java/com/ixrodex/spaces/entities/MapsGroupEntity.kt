/*
 * Groups a building's floor maps with its identifiers for passing through a Parcel. writeToParcel
 * sends three strings, then a 1/0 marker for whether floors is present, then a size and each
 * MapEntity inline. createFromParcel mirrors that sequence, so a null list returns as null and an
 * empty list returns as empty.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

class MapsGroupEntity(
        var externalId: String? = null,
        var buildingName: String? = null,
        var id: String? = null,
        var floors: List<MapEntity>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MapsGroupEntity> {
        override fun createFromParcel(`in`: Parcel): MapsGroupEntity {

            return MapsGroupEntity(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() != 0) {
                        val listSize = `in`.readInt()
                        val tmpFloors = ArrayList<MapEntity>(listSize)
                        var i = 0
                        while (i < listSize) {
                            // Floors were written inline with no class tag, so each one is rebuilt
                            // through MapEntity.CREATOR.
                            tmpFloors.add(MapEntity.CREATOR.createFromParcel(`in`))
                            i++
                        }
                        tmpFloors
                    } else {
                        null
                    }
            )
        }

        override fun newArray(size: Int): Array<MapsGroupEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(externalId)
        parcel.writeString(buildingName)
        parcel.writeString(id)

        // For example, two floors write 1, 2, then two MapEntity blocks of eleven strings each,
        // while null floors write a single 0 and nothing after it.
        if (floors != null) {
            parcel.writeInt(1)
            val listSize = floors!!.size
            parcel.writeInt(listSize)
            for (i in floors!!.indices) {
                floors!![i].writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }


}
