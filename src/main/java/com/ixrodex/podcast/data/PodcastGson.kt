/*
 * Holds one page of podcast results from JSON, with the total count, the page's PodcastEntity list
 * and the page index and size, and makes it Parcelable. The parcel layout is total, the list with
 * its presence flag and count, then pageIndex and pageSize. Each entity is written inline in
 * PodcastEntity's own format, so changing that class's parcel order changes this layout as well.
 */
package com.ixrodex.podcast.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PodcastGson(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("data") val data: ArrayList<PodcastEntity>?,
    @SerializedName("pageIndex") val pageIndex: Int = 0,
    @SerializedName("pageSize") val pageSize: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // A presence flag precedes the item count; 0 means the list was null
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<PodcastEntity>(size).apply {
                repeat(size) { add(PodcastEntity.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * Must mirror the Parcel constructor's read order field for field; an empty list still writes
     * flag 1 and count 0, unlike null, so it comes back as an empty list rather than null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (entity in data) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(pageIndex)
        parcel.writeInt(pageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PodcastGson> {
        override fun createFromParcel(parcel: Parcel): PodcastGson {
            return PodcastGson(parcel)
        }

        override fun newArray(size: Int): Array<PodcastGson?> {
            return arrayOfNulls(size)
        }
    }
}
