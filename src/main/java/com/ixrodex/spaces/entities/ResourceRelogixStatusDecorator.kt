/*
 * Pairs an occupancy flag with an update time, parcelled as an int then a long, and CREATOR reads
 * them back in that order.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

class ResourceRelogixStatusDecorator(var isOccupied: Boolean, var updatedTime: Long) : ResourceDecorator() {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Stored as 1 or 0; any nonzero int reads back as true.
    parcel.writeInt(if(isOccupied) 1 else 0)
    parcel.writeLong(updatedTime)

  }


  companion object CREATOR : Parcelable.Creator<ResourceRelogixStatusDecorator> {
      override fun createFromParcel(parcel: Parcel): ResourceRelogixStatusDecorator {
          return ResourceRelogixStatusDecorator(parcel.readInt() != 0,parcel.readLong())
    }

    override fun newArray(size: Int): Array<ResourceRelogixStatusDecorator?> {
      return arrayOfNulls(size)
    }



  }
}
