/*
 * Wraps one page of NewsEntity items with its index, size and total and sends it through a Parcel.
 * writeToParcel writes three ints, an item count and then each item, and createFromParcel reads
 * that same sequence back to rebuild the list.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable

data class NewsEntities(
    var pageIndex: Int = 0,
    var pageSize: Int = 0,
    var total: Int = 0,
    var data: ArrayList<NewsEntity> = java.util.ArrayList()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageIndex)
        parcel.writeInt(pageSize)
        parcel.writeInt(total)
        // The count tells the reader how many items follow, since each item's fields sit directly
        // after the previous item's fields.
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsEntities> {
        override fun createFromParcel(parcel: Parcel): NewsEntities {
            val pageIndex = parcel.readInt()
            val pageSize = parcel.readInt()
            val total = parcel.readInt()
            var size = parcel.readInt()
            val data = ArrayList<NewsEntity>(size)
            // Items are written back to back after their count, without per-item markers
            while (size != 0) {
                // With a count of 3, this runs three times, and each call reads one item's fields
                // in turn.
                data.add(NewsEntity.CREATOR.createFromParcel(parcel))
                size--
            }
            return NewsEntities(pageIndex, pageSize, total, data)
        }

        override fun newArray(size: Int): Array<NewsEntities?> {
            return arrayOfNulls(size)
        }
    }
}
