/*
 * A podcast episode item whose later fields are mapped from JSON keys through Gson annotations,
 * and which is passed between Android components as a Parcelable. writeToParcel writes all twelve
 * fields in constructor order, with booleans as 1 or 0. Creator.createFromParcel reads them back
 * in exactly that order, so the two lists must change together. CREATOR exposes that Creator.
 */
package com.ixrodex.podcast.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewsArrItem(
    var addDateTime: String?,
    var description: String?,
    var episodeIndex: String?,
    var isAdded: Boolean,
    var isPlayed: Boolean,
    @SerializedName("image")
    val image: String = "",
    @SerializedName("dateCreated")
    val dateCreated: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("duration")
    val duration: Float = 0f,
    @SerializedName("file_url")
    val fileUrl: String = "",
    @SerializedName("source_url")
    val sourceUrl: String = "",

    )  : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(addDateTime)
            parcel.writeString(description)
            parcel.writeString(episodeIndex)
            parcel.writeInt(if (isAdded) 1 else 0)
            parcel.writeInt(if (isPlayed) 1 else 0)

            parcel.writeString(image)
            parcel.writeString(dateCreated)
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeFloat(duration)
            parcel.writeString(fileUrl)
            parcel.writeString(sourceUrl)
        }

        /**
         * 0 means the parcel holds no special contents such as file descriptors.
         */
        override fun describeContents(): Int { return 0}

        class Creator : Parcelable.Creator<NewsArrItem> {

            override fun createFromParcel(parcel: Parcel): NewsArrItem {
                // Any nonzero int reads back as true. The six strings read with !! throw
                // NullPointerException if null, while the first three may stay null.
                return NewsArrItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NewsArrItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NewsArrItem> = Creator()
        }
    }
