/*
 * Bundles a MapEntity with its list of ResourceEntity items into one Parcelable. writeToParcel
 * puts the map inline first, then a count, then one class-tagged parcelable per resource, and
 * createFromParcel undoes these steps in the same order.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

 class MapResourceEntity(
        val mapInfo: MapEntity,
        val resources: List<ResourceEntity>
 ):Parcelable {
     companion object CREATOR : Parcelable.Creator<MapResourceEntity> {
         override fun createFromParcel(
             parcel: Parcel
         ): MapResourceEntity {
             // The map was written without a class tag, so it is read through MapEntity.CREATOR
             // directly rather than through readParcelable.
             val mapEntity =MapEntity.CREATOR.createFromParcel(parcel)
             val count = parcel.readInt()
             val places = ArrayList<ResourceEntity>(count)

             for (i in 0 until count) {
                 places.add(parcel.readParcelable(MapResourceEntity::class.java.classLoader)!!)
             }

             return MapResourceEntity(mapEntity, places)
         }

         override fun newArray(
             size: Int
         ): Array<MapResourceEntity?> {
             return arrayOfNulls(size)
         }
     }

     override fun describeContents(): Int {
         return 0
     }

     override fun writeToParcel(parcel: Parcel, flags: Int) {
         mapInfo.writeToParcel(parcel,0)
         parcel.writeInt(resources.size)
         for (place in resources) {
             parcel.writeParcelable(place, flags)
         }    }

 }
