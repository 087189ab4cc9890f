/*
 * Holds two lists of OrgStructureEntity, reportFrom and reportTo, and carries them through a
 * Parcel. The secondary constructor reads reportFrom and then reportTo, which is the same order
 * writeToParcel writes them. Swapping either order would swap the lists. A list that comes back
 * null is replaced by an empty list.
 */
package com.ixrodex.attendees.source.entities

import android.os.Parcel
import android.os.Parcelable

data class OrgStructureData(val reportFrom: ArrayList<OrgStructureEntity> = arrayListOf(),
                       val reportTo: ArrayList<OrgStructureEntity> = arrayListOf()) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(OrgStructureEntity.CREATOR) ?: arrayListOf(),
            parcel.createTypedArrayList(OrgStructureEntity.CREATOR) ?: arrayListOf()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(reportFrom)
        parcel.writeTypedList(reportTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgStructureData> {
        override fun createFromParcel(parcel: Parcel): OrgStructureData {
            return OrgStructureData(parcel)
        }

        override fun newArray(size: Int): Array<OrgStructureData?> {
            return arrayOfNulls(size)
        }
    }
}
