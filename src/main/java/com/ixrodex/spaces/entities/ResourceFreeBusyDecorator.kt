/*
 * Adds free/busy data to a resource decorator: a list of busy times, several busy flags and an
 * error flag. In a parcel the base class fields come first, then busy_time, then the seven flags
 * as one byte each, in the same order in both directions. isFree is not parcelled and returns as
 * null after unparcelling. The companion's isBusy is a standalone overlap test on Long timestamps.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

class ResourceFreeBusyDecorator : ResourceDecorator {
  var busy_time : List<ResourceBusyTime> = arrayListOf()
  var busy: Boolean = false
  var busy30:Boolean = false
  var busy60:Boolean = false
  var busy90: Boolean =false
  var busy120: Boolean = false
  var busy9hrs: Boolean = false
  var error: Boolean = false
  /** Free in the asked window; null when not known (then treated as free). */
  var isFree: Boolean? = null

  constructor()

  /**
   * super(parcel) reads the base fields first, matching writeToParcel calling super before its own
   * writes. A null list becomes empty.
   */
  constructor(parcel: Parcel) : super(parcel) {
    busy_time = parcel.createTypedArrayList(ResourceBusyTime) ?: arrayListOf()
    busy = parcel.readByte() != 0.toByte()
    busy30 = parcel.readByte() != 0.toByte()
    busy60 = parcel.readByte() != 0.toByte()
    busy90 = parcel.readByte() != 0.toByte()
    busy120 = parcel.readByte() != 0.toByte()
    busy9hrs = parcel.readByte() != 0.toByte()
    error = parcel.readByte() != 0.toByte()
  }

  constructor(busy_time : List<ResourceBusyTime> = arrayListOf(),
              busy: Boolean = false,
              busy30:Boolean = false, busy60:Boolean = false,
              busy90: Boolean =false, busy120: Boolean = false, busy9hrs:
              Boolean = false, error: Boolean = false) : super() {
    this.busy_time = busy_time
    this.busy = busy
    this.busy30 = busy30
    this.busy60 = busy60
    this.busy90 = busy90
    this.busy120 = busy120
    this.busy9hrs = busy9hrs
    this.error = error
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    parcel.writeTypedList(busy_time)
    // Each flag is one byte, 1 or 0; reading treats any nonzero byte as true.
    parcel.writeByte(if (busy) 1 else 0)
    parcel.writeByte(if (busy30) 1 else 0)
    parcel.writeByte(if (busy60) 1 else 0)
    parcel.writeByte(if (busy90) 1 else 0)
    parcel.writeByte(if (busy120) 1 else 0)
    parcel.writeByte(if (busy9hrs) 1 else 0)
    parcel.writeByte(if (error) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ResourceFreeBusyDecorator> {
      override fun createFromParcel(parcel: Parcel): ResourceFreeBusyDecorator {
      return ResourceFreeBusyDecorator(parcel)
    }

    override fun newArray(size: Int): Array<ResourceFreeBusyDecorator?> {
      return arrayOfNulls(size)
    }

    // Ranges lying entirely inside the ignore window never count as busy.
    fun isBusy(start: Long, end: Long, checkerStart: Long, checkerEnd: Long, ignoreStart: Long = 0L, ignoreEnd: Long = 0L): Boolean {
      // Overlap test where ranges that only touch are free: start 10, end 15 against checker 15 to
      // 25 fails all four clauses, while end 20 meets the first clause since 10 <= 15 and 20 > 15.
      return when {
        // With the default ignore window of 0 to 0, only a range with start and end both 0 is
        // skipped.
        ignoreStart <= start && ignoreEnd >= start && ignoreStart <= end && ignoreEnd >= end -> false
        else -> start <= checkerStart && end > checkerStart
          || start + 1 <= checkerEnd && end > checkerEnd
          || checkerStart <= start && checkerEnd > start
          || checkerStart + 1 <= end && checkerEnd > end
      }
    }

  }
}
