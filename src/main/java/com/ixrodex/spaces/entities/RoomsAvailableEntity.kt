/*
 * Carries one bookable room's details and lets Android pass it between components inside a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order. Adding, removing or reordering a field means changing both sides together.
 * The boolean travels as an int and the busy-time list as its count followed by each element.
 */
package com.ixrodex.spaces.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.JsonParser

class RoomsAvailableEntity(var roomImage: String? = null,
                           var placeMarkId: String? = null,
                           var campusName: String? = null,
                           var capacity: Int = 0,
                           var buildingName: String? = null,
                           var resourceId: String? = null,
                           var resourceEmail: String? = null,
                           var isBusy: Boolean = false,
                           var buildingExternalId: String? = null,
                           var resourceName: String? = null,
                           var externalId: String? = null,
                           var buildingId: String? = null,
                           var floorName: String? = null,
                           var busy_time: MutableList<ResourceBusyTime> = mutableListOf(),
                           var featureInstances: JsonElement? = null) :
        Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(roomImage)
        writeString(placeMarkId)
        writeString(campusName)
        writeInt(capacity)
        writeString(buildingName)
        writeString(resourceId)
        writeString(resourceEmail)
        // Stored as 1 or 0, and the reader treats any non-zero int as true.
        writeInt(if (isBusy) 1 else 0)
        writeString(buildingExternalId)
        writeString(resourceName)
        writeString(externalId)
        writeString(buildingId)
        writeString(floorName)
        // The count goes first so the reader knows how many elements follow; an empty list writes
        // just 0.
        writeInt(busy_time.size)
        busy_time.forEach { writeParcelable(it, flags) }
        // The JsonElement is written as its JSON text, and a null as a null string, so the reader
        // parses the text back on the other side.
        writeString(featureInstances?.toString())
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds the creator through the static CREATOR field, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<RoomsAvailableEntity> {
        override fun createFromParcel(parcel: Parcel): RoomsAvailableEntity = with(parcel) {
            // Parcel reads are positional and Kotlin evaluates arguments left to right as listed,
            // so this argument order must match the write order exactly. Each busy-time element is
            // read back with this class's loader.
            return RoomsAvailableEntity(
                    roomImage = readString(),
                    placeMarkId = readString(),
                    campusName = readString(),
                    capacity = readInt(),
                    buildingName = readString(),
                    resourceId = readString(),
                    resourceEmail = readString(),
                    isBusy = readInt() != 0,
                    buildingExternalId = readString(),
                    resourceName = readString(),
                    externalId = readString(),
                    buildingId = readString(),
                    floorName = readString(),
                    busy_time = MutableList(readInt()) { readParcelable(RoomsAvailableEntity::class.java.classLoader) as ResourceBusyTime },
                    featureInstances = readString()?.let { JsonParser().parse(it) })
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<RoomsAvailableEntity?> {
            return arrayOfNulls(size)
        }
    }

}
