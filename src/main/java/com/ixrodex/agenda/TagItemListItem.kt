/*
 * A parcelable tag entry with its color, tag text, id, sort order and selected and star flags;
 * text() is the overridable display label that name reads.
 */
package com.ixrodex.agenda

import android.os.Parcel
import android.os.Parcelable

open class TagItemListItem(val color: String = "#000000", val tag: String = "", val id: String = "", val order: Int = 0, var selected: Boolean = false, val isStar: Boolean = false) : Parcelable {
    open fun text(): String {
        return this.tag
    }

    /** The label the filter lists sort by (text()). */
    val name: String
        get() = text()

    override fun describeContents() = 0
    /**
     * Fields go out in constructor order, with booleans written as 1 or 0; createFromParcel reads
     * them back in exactly this sequence, so any change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(tag)
        parcel.writeString(id)
        parcel.writeInt(order)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (isStar) 1 else 0)
    }

    class Creator : Parcelable.Creator<TagItemListItem> {
        override fun createFromParcel(`in`: Parcel): TagItemListItem {
            return TagItemListItem(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readInt(), `in`.readInt() != 0, `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<TagItemListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TagItemListItem> = Creator()
    }
}
