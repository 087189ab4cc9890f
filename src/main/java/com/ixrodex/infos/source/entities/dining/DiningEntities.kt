/*
 * Wraps a result code and a DiningEntity so the pair can be passed between Android components as a
 * Parcelable.
 */
package com.ixrodex.infos.source.entities.dining

import android.os.Parcel
import android.os.Parcelable

data class DiningEntities(val result: Int = 0, val data: DiningEntity = DiningEntity()) :
    Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them: the int first, then the nested
     * parcelable. A null nested value becomes an empty DiningEntity.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<DiningEntity>(DiningEntity::class.java.classLoader) ?: DiningEntity()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiningEntities> {
        override fun createFromParcel(parcel: Parcel): DiningEntities {
            return DiningEntities(parcel)
        }

        override fun newArray(size: Int): Array<DiningEntities?> {
            return arrayOfNulls(size)
        }
    }
}
