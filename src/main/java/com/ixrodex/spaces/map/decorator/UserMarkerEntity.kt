/*
 * Bundles a user and a booked resource into one Parcelable value so the pair can travel in an
 * Intent or Bundle. writeToParcel writes the user, then the resource. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same order with this class's
 * loader and asserts that each read is non-null.
 */
package com.ixrodex.spaces.map.decorator

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.spaces.entities.ResourceBookDecorator
import com.ixrodex.user.source.entities.UserEntity

data class UserMarkerEntity(val user: UserEntity, val resource: ResourceBookDecorator) :
    Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(UserMarkerEntity::class.java.classLoader)!!,
        parcel.readParcelable(UserMarkerEntity::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeParcelable(resource, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserMarkerEntity> {
        override fun createFromParcel(parcel: Parcel): UserMarkerEntity {
            return UserMarkerEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserMarkerEntity?> {
            return arrayOfNulls(size)
        }
    }
}
