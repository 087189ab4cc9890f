/*
 * Extends the booking decorator with a check-in reminder setting that goes into a Parcel after all
 * the booking fields. clone() builds a new instance of this type. clone(bookDecorator) fills this
 * one from a plain booking decorator. Both go through ObjectUtils.coverSameField.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.spaces.entity.CheckInReminderMinutesEntity
import com.ixrodex.utils.ObjectUtils

open class ResourceCheckInDecorator : ResourceBookDecorator {
    var checkInReminderMinutes: CheckInReminderMinutesEntity? = null

    constructor() {

    }

    constructor(source: Parcel) : super(source) {
        // Must stay the last read, matching the final writeParcelable in writeToParcel.
        checkInReminderMinutes = source.readParcelable(CheckInReminderMinutesEntity::class.java.classLoader)
    }

    override fun clone(): ResourceCheckInDecorator {
        val decorator = ResourceCheckInDecorator()
        ObjectUtils.coverSameField(decorator, this)
        return decorator
    }

    /**
     * Returns nothing and works on this instance, which takes the first position in the call as
     * the new copy does in clone().
     */
    fun clone(bookDecorator: ResourceBookDecorator) {
        ObjectUtils.coverSameField(this, bookDecorator)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(checkInReminderMinutes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceCheckInDecorator> {
        override fun createFromParcel(parcel: Parcel): ResourceCheckInDecorator {
            return ResourceCheckInDecorator(parcel)
        }

        override fun newArray(size: Int): Array<ResourceCheckInDecorator?> {
            return arrayOfNulls(size)
        }
    }
}
