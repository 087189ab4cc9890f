/*
 * Holds one playlist entry and passes it through Android's Parcel mechanism. writeToParcel writes
 * all twelve fields in a fixed order, and the nested Creator reads them back in that same order.
 * The framework finds the Creator through the static CREATOR field.
 */
package com.ixrodex.podcast.data

import android.os.Parcel
import android.os.Parcelable

data class PlayListItem(
    var isPlayed: Boolean,
    val index: Int,
    val image: String,
    val title: String,
    val file_url: String,
    val dateCreated: String,
    val source: String = "https://media.example/audio/sample_episode.mp3",
    val newsId: String = "",
    val podcastId: String?,
    val podcastName: String?,
    val id: String,
    val duration: Double = 213.028571) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as an int, 1 or 0, and createFromParcel treats any non-zero value as
        // true. Every write here must keep the same order as the reads there.
        parcel.writeInt(if (isPlayed) 1 else 0)
        parcel.writeInt(index)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeString(file_url)
        parcel.writeString(dateCreated)
        parcel.writeString(source)
        parcel.writeString(newsId)
        parcel.writeString(podcastId)
        parcel.writeString(podcastName)
        parcel.writeString(id)
        parcel.writeDouble(duration)
    }

    class Creator : Parcelable.Creator<PlayListItem> {
        override fun createFromParcel(parcel: Parcel): PlayListItem {
            val isPlayed = parcel.readInt() != 0
            val index = parcel.readInt()
            // Non-null fields are asserted with !!, so a parcel holding null in one of those slots
            // throws. Only podcastId and podcastName may come back null.
            val image = parcel.readString()!!
            val title = parcel.readString()!!
            val fileUrl = parcel.readString()!!
            val dateCreated = parcel.readString()!!
            val source = parcel.readString()!!
            val newsId = parcel.readString()!!
            val podId = parcel.readString()
            val podName = parcel.readString()
            val id = parcel.readString()!!
            val duration = parcel.readDouble()

            return PlayListItem(isPlayed, index, image, title, fileUrl, dateCreated, source, newsId, podId, podName, id, duration)
        }

        override fun newArray(size: Int): Array<PlayListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListItem> = Creator()
    }
}
