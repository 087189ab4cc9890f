/*
 * Holds one colleague booking record in which every field is nullable and defaults to null, and
 * moves it across Android Parcels by hand. writeToParcel and CREATOR.createFromParcel form a pair:
 * each must handle exactly the fields, types and order the other uses. Strings take one slot per
 * field, while checkIn takes one or two ints. Adding, removing or moving a field on only one side
 * makes every later field read shifted data.
 */
package com.ixrodex.spaces.seebookings.colleague.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, its equality, hashCode and copy cover all 22 constructor fields, so a record
 * read back from a parcel equals the one that was written.
 */
data class ColleagueEntity(
        val buildingExternalId: String?= null,
        val resourceId: String?= null,
        val campusName: String?= null,
        val seat_id: String?= null,
        val roomImage: String?= null,
        val start: String?= null,
        val externalId: String?= null,
        val userFirstName: String?= null,
        val userName: String?= null,
        val userId: String?= null,
        val buildingId: String?= null,
        val reservationId: String?= null,
        val floorId: String?= null,
        val buildingName: String?= null,
        val userTitle: String?= null,
        val checkIn: Boolean?= null,
        val userImage: String?= null,
        val seat_name: String?= null,
        val userLastName: String?= null,
        val userEmail: String?= null,
        val end: String?= null,
        val floorName: String?= null
) : Parcelable
{
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeString accepts null, so absent strings need no flag of their own, unlike
                // checkIn.
                parcel.writeString(buildingExternalId)
                parcel.writeString(resourceId)
                parcel.writeString(campusName)
                parcel.writeString(seat_id)
                parcel.writeString(roomImage)
                parcel.writeString(start)
                parcel.writeString(externalId)
                parcel.writeString(userFirstName)
                parcel.writeString(userName)
                parcel.writeString(userId)
                parcel.writeString(buildingId)
                parcel.writeString(reservationId)
                parcel.writeString(floorId)
                parcel.writeString(buildingName)
                parcel.writeString(userTitle)
                // Presence flag first, then the value, so null survives the round trip
                if (checkIn != null) {
                        // true writes 1 then 1, false writes 1 then 0, and null writes a single 0,
                        // so the reader takes a second int only after a nonzero first one.
                        parcel.writeInt(1)
                        parcel.writeInt(if (checkIn) 1 else 0)
                } else {
                        parcel.writeInt(0)
                }
                // These six strings come after the checkIn ints on both sides, and the reader
                // depends on that position.
                parcel.writeString(userImage)
                parcel.writeString(seat_name)
                parcel.writeString(userLastName)
                parcel.writeString(userEmail)
                parcel.writeString(end)
                parcel.writeString(floorName)
        }

        // 0 declares that the written contents hold no file descriptors.
        override fun describeContents(): Int {
                return 0
        }

        // Naming the companion CREATOR gives the class the static CREATOR field that Android looks
        // up to rebuild instances.
        companion object CREATOR : Parcelable.Creator<ColleagueEntity> {
                override fun createFromParcel(parcel: Parcel): ColleagueEntity {
                        // Kotlin evaluates these named arguments in the order they are written, so
                        // this order, not the constructor's, sets the read sequence and must
                        // mirror writeToParcel.
                        return ColleagueEntity(
                                buildingExternalId = parcel.readString(),
                                resourceId = parcel.readString(),
                                campusName = parcel.readString(),
                                seat_id = parcel.readString(),
                                roomImage = parcel.readString(),
                                start = parcel.readString(),
                                externalId = parcel.readString(),
                                userFirstName = parcel.readString(),
                                userName = parcel.readString(),
                                userId = parcel.readString(),
                                buildingId = parcel.readString(),
                                reservationId = parcel.readString(),
                                floorId = parcel.readString(),
                                buildingName = parcel.readString(),
                                userTitle = parcel.readString(),
                                checkIn = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                                userImage = parcel.readString(),
                                seat_name = parcel.readString(),
                                userLastName = parcel.readString(),
                                userEmail = parcel.readString(),
                                end = parcel.readString(),
                                floorName = parcel.readString()
                        )
                }

                /**
                 * Returns an all-null array of the requested size for the framework to fill.
                 */
                override fun newArray(size: Int): Array<ColleagueEntity?> {
                        return arrayOfNulls(size)
                }
        }

}
