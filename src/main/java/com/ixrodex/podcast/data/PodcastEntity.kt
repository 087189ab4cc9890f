/*
 * Holds one podcast decoded from JSON, where each SerializedName gives its key, and passes it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * nine fields in declaration order and must change together, since adding or reordering a field in
 * only one of them misaligns every later read. The news list is nested, so its layout also depends
 * on NewsArrItem's own parcel format.
 */
package com.ixrodex.podcast.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PodcastEntity(
    @SerializedName("image") val image: String? = "",
    @SerializedName("dateCreated") val dateCreated: String? = "",
    @SerializedName("episodes_count") var episodesCount: Int,
    @SerializedName("unplayed_count") val unplayedCount: Int,
    @SerializedName("newsArr") val newsArr: List<NewsArrItem>?,
    @SerializedName("description") val description: String? = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("is_subscribe") var isSubscribe: Boolean = false
) : Parcelable {
    /**
     * Reads values back in exactly the order writeToParcel wrote them; the non-null assertion on
     * id holds for such parcels because id is never null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        // A presence flag precedes the item count; 0 means the list was null
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<NewsArrItem>(size).apply {
                repeat(size) { add(NewsArrItem.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(dateCreated)
        parcel.writeInt(episodesCount)
        parcel.writeInt(unplayedCount)
        // A list of two items writes 1, 2, then both items; a null list writes only 0 with no
        // count, which the constructor's flag check relies on.
        if (newsArr != null) {
            parcel.writeInt(1)
            parcel.writeInt(newsArr.size)
            for (item in newsArr) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(title)
        // Stored as 1 or 0 and read back with any nonzero value meaning true.
        parcel.writeInt(if (isSubscribe) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PodcastEntity> {
        override fun createFromParcel(parcel: Parcel): PodcastEntity {
            return PodcastEntity(parcel)
        }

        override fun newArray(size: Int): Array<PodcastEntity?> {
            return arrayOfNulls(size)
        }
    }
}
