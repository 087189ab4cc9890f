/*
 * Adds the user a booking is made on behalf of, as an id and a name, to the booking decorator.
 * Both strings follow the parent's fields in the Parcel. clone() and clone(bookDecorator) hand the
 * work to ObjectUtils.coverSameField, as the check-in decorator does.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.utils.ObjectUtils

open class ResourceDelegateDecorator : ResourceBookDecorator {
    /**
     * Starts as an empty string; a null written to the Parcel comes back as null.
     */
    var actualUserId: String? = ""
    var actualUserName: String? = ""

    constructor() {

    }

    constructor(source: Parcel) : super(source) {
        actualUserId = source.readString()
        actualUserName = source.readString()
    }

    override fun clone(): ResourceDelegateDecorator {
        val decorator = ResourceDelegateDecorator()
        ObjectUtils.coverSameField(decorator, this)
        return decorator
    }

    fun clone(bookDecorator: ResourceBookDecorator) {
        ObjectUtils.coverSameField(this, bookDecorator)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(actualUserId)
        dest.writeString(actualUserName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResourceDelegateDecorator> {
        override fun createFromParcel(parcel: Parcel): ResourceDelegateDecorator {
            return ResourceDelegateDecorator(parcel)
        }

        override fun newArray(size: Int): Array<ResourceDelegateDecorator?> {
            return arrayOfNulls(size)
        }
    }
}
