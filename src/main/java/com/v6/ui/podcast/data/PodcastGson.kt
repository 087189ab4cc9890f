/*
 * Holds one page of podcasts from the API, with fields mapped by Gson through their SerializedName
 * keys. It can also pass through a Parcel: writeToParcel writes total, data, pageIndex and
 * pageSize in that order, and the Parcel constructor reads them back the same way.
 */
package com.v6.ui.podcast.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PodcastGson(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val data: List<DataItem>?,
    @SerializedName("pageIndex")
    val pageIndex: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0
) : Parcelable {
    /**
     * data is read into a fresh ArrayList using DataItem's class loader. The restored data is
     * therefore never null, even when the Gson result had none.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        ArrayList<DataItem>().apply { source.readList(this, DataItem::class.java.classLoader) },
        source.readInt(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(total)
        writeList(data)
        writeInt(pageIndex)
        writeInt(pageSize)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Static so the Parcelable mechanism can find CREATOR by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PodcastGson> = object : Parcelable.Creator<PodcastGson> {
            override fun createFromParcel(source: Parcel): PodcastGson = PodcastGson(source)
            override fun newArray(size: Int): Array<PodcastGson?> = arrayOfNulls(size)
        }
    }
}
