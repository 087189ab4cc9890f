/*
 * Holds a podcast summary decoded from JSON, like PodcastEntity but without the unplayed count or
 * news list, and makes it Parcelable as a flat run of seven values with no nested objects. The
 * Parcel constructor and writeToParcel list the fields in the same declaration order and must be
 * changed together.
 */
package com.ixrodex.podcast.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PodcastsEntity(
    @SerializedName("image") val image: String? = "",
    @SerializedName("dateCreated") val dateCreated: String? = "",
    @SerializedName("episodes_count") val episodesCount: Int,
    @SerializedName("description") val description: String? = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("is_subscribe") var isSubscribe: Boolean = false
) : Parcelable {
    /**
     * The non-null assertion on id holds for data from writeToParcel, since id is non-null;
     * isSubscribe comes back true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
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
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (isSubscribe) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PodcastsEntity> {
        override fun createFromParcel(parcel: Parcel): PodcastsEntity {
            return PodcastsEntity(parcel)
        }

        override fun newArray(size: Int): Array<PodcastsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
