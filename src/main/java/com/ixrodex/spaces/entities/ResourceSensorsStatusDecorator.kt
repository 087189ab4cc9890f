/*
 * Holds five nullable sensor readings as strings. writeToParcel writes them in
 * constructor-parameter order and CREATOR passes the reads positionally, so reordering either the
 * writes or the parameters shifts values into the wrong fields.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

class ResourceSensorsStatusDecorator(var maximumDensity: String?=null, var updatedTime: String?=null , var total_count: String?=null, var roomName: String?=null, var isOccupied: String?=null) : ResourceDecorator() {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(maximumDensity)
    parcel.writeString(updatedTime)
    parcel.writeString(total_count)
    parcel.writeString(roomName)
    parcel.writeString(isOccupied)

  }

  companion object CREATOR : Parcelable.Creator<ResourceSensorsStatusDecorator> {
    override fun createFromParcel(parcel: Parcel): ResourceSensorsStatusDecorator {
      // Positional reads: maximumDensity, updatedTime, total_count, roomName, isOccupied, matching
      // the write order.
      return ResourceSensorsStatusDecorator(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString())

    }

    override fun newArray(size: Int): Array<ResourceSensorsStatusDecorator?> {
      return arrayOfNulls(size)
    }
  }
}
