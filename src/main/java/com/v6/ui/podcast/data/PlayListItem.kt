/*
 * Holds one playlist episode and lets it pass through an Android Parcel: writeToParcel writes
 * every field in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.v6.ui.podcast.data

import android.os.Parcel
import android.os.Parcelable

data class PlayListItem(
    var isPlayed: Boolean,
    val index: Int,
    val image: String,
    val title: String,
    val file_url: String,
    val dateCreated: String,
    val source: String = "https://media.example/audio/20180823034025_riydtwsohr.mp3",
    val newsId: String = "",
    val podcastId: String?,
    val podcastName: String?,
    val id: String,
    val duration: Double = 213.028571
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. A null string, including podcastId or podcastName, comes back as
     * an empty string.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt(),
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readDouble()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // isPlayed travels as an int, 1 for true and 0 for false; the reader treats only 1 as
        // true.
        writeInt((if (isPlayed) 1 else 0))
        writeInt(index)
        writeString(image)
        writeString(title)
        writeString(file_url)
        writeString(dateCreated)
        writeString(source)
        writeString(newsId)
        writeString(podcastId)
        writeString(podcastName)
        writeString(id)
        writeDouble(duration)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListItem> = object : Parcelable.Creator<PlayListItem> {
            override fun createFromParcel(source: Parcel): PlayListItem = PlayListItem(source)
            override fun newArray(size: Int): Array<PlayListItem?> = arrayOfNulls(size)
        }
    }
}
