/*
 * Carries a tag text and its id as a Parcelable value that can be passed in Android bundles and
 * intents. writeToParcel and createFromParcel must keep the same field order.
 */
package com.ixrodex.legacy.entity

import android.os.Parcel
import android.os.Parcelable

data class TagVo(var tag: String = "", var id: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<TagVo> {
        override fun createFromParcel(parcel: Parcel): TagVo {
            // Reads the fields in the order writeToParcel wrote them: tag first, then id.
            return TagVo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TagVo?> {
            return arrayOfNulls(size)
        }
    }

}
