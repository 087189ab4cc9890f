/*
 * Carries the content of an overlay panel (an optional icon resource, label, description and tip
 * list) and moves it across a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order. The nullable icon and the nullable tip list are each preceded by a 1 or 0 presence
 * flag.
 */
package com.ixrodex.globaldirectory.attendees.patch

import android.os.Parcel
import android.os.Parcelable

data class Overlay(
    val icon: Int? = null,
    val label: String? = null,
    val desc: String? = null,
    val tips: ArrayList<OverlayTip>? = null
) : Parcelable {
    /**
     * Reads fields back in write order: for a null icon and two tips, the parcel holds 0, label,
     * desc, 1, 2, then each tip's icon and label.
     */
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() != 0) readInt() else null },
        parcel.readString(),
        parcel.readString(),
        parcel.run { if (readInt() != 0) this.readInt().let { size ->
            val arrayList = ArrayList<OverlayTip>(size)
            var count = size
            while (count != 0) {
                arrayList.add(OverlayTip.CREATOR.createFromParcel(this))
                count--
            }
            arrayList
        } else null }
    )

    companion object CREATOR : Parcelable.Creator<Overlay> {
        override fun createFromParcel(parcel: Parcel): Overlay {
            return Overlay(parcel)
        }

        override fun newArray(size: Int): Array<Overlay?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        icon?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(label)
        parcel.writeString(desc)
        tips?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            forEach {
                it.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }


}
