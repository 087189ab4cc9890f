/*
 * Carries one map's descriptive strings across Android Parcels, and is reused as an untagged
 * inline block inside MapsGroupEntity and MapResourceEntity. writeToParcel emits eleven strings in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order, so both
 * lists must always change together.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

class MapEntity(
        var name: String? = null,
        var url: String? = null,
        var resourceId: String? = null,
        var max_zoom: String = "",
        var height: String = "",
        var width: String = "",
        var externalId: String? = null,
        var lastModified: String? = "",
        var id: String? = null,
        var buildingId: String? = null,
        var buildingName: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MapEntity> {
        override fun createFromParcel(`in`: Parcel): MapEntity {
            return MapEntity(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<MapEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(resourceId)
        parcel.writeString(max_zoom)
        parcel.writeString(height)
        parcel.writeString(width)
        parcel.writeString(externalId)
        parcel.writeString(lastModified)
        parcel.writeString(id)
        parcel.writeString(buildingId)
        parcel.writeString(buildingName)
    }


}
