/*
 * Holds one feed item's data (article, podcast or member post) with defaults for every field,
 * answers a few type questions from its string fields, and flattens itself to and from an Android
 * Parcel. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads them
 * back in exactly that order, so any field added, removed or moved must change both sides at the
 * same position. Lists go in as a size followed by that many items, and the nullable duration and
 * willPlayList are preceded by an int flag. On reading, nulls for non-null String fields become ""
 * and a null series becomes a new SeriesItem.
 */
package com.ixrodex.news.source.entities

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.econtent.entities.EContentEntity
import com.ixrodex.podcast.data.PlayListItem

/**
 * Every constructor parameter has a default, so an empty instance can be built; the String? fields
 * and duration, willPlayList and contentFile may hold null and keep it through a parcel round
 * trip.
 */
class NewsEntity(
    var overview: String = "",
    var likes: Int = 0,
    var fullContent: String? = "",
    var pollId: String = "",
    var timezone: String = "",
    var canonicalUrl: String = "",
    var title: String = "",
    var id: String = "",
    var source: String = "",
    var authorName: String? = "",
    var authorCompany: String = "",
    var contentType: Long = 0,
    var description: String = "",
    var lastModified: String = "",
    var source_url: String = "",
    var file_url: String = "",
    var thumbnailImage: String = "",
    var dateCreated: String = "",
    var contentImage: String? = "",
    var entryType: String = "",
    var isLike: Boolean = false,
    var articleDate: String = "",
    var url: String? = "",
    var contentTypeLogo: String? = "",
    var region: String = "",
    var authorProfile: String? = "",
    var contentTypeName: String = "",
    var published: Boolean = false,
    var authorTitle: String = "",
    var entitlement: String = "",
    var duration: Float? = 0.0f,
    var type: String = "",
    var message: String = "",
    var result: String = "",
    var comments: ArrayList<Comment> = arrayListOf(),
    var internalIcon: String = "",
    var isSocial: Boolean = false,
    var isSaved: Boolean = false,
    var isRated: Boolean = false,
    var is_subscribe: Boolean = false,
    var isPlayList: Boolean = false,
    var rate: Float = 0f,
    var userLastRate: Float = 0f,
    var moreInfoLabel: String = "Read More",
    var relatedContents: List<RelatedContents> = arrayListOf(),
    var relatedEContents: List<EContentEntity> = arrayListOf(),
    var series: SeriesItem = SeriesItem(),
    var econtentLabel: String = "",
    var twitterMetaText: String = "",
    var willPlayList: ArrayList<PlayListItem>? = arrayListOf(),
    var episodeIndex: String? = "",
    var contentFile: String? = null
) : Parcelable {

    // Exact, case-sensitive match on type; any other spelling or an empty type gives false.
    fun isPodcast(): Boolean {
        return "podcasts" == type
    }

    // Exact match of entitlement against "internal"; the default empty entitlement gives false.
    fun isInternal(): Boolean {
        return "internal" == entitlement
    }

    // The array is rebuilt on every call; the result is true only when type equals one of the
    // three values exactly.
    fun isMemberPost(): Boolean {
        val contentTypes = arrayOf("uImage", "uMessage", "uVideo")
        return type in contentTypes
    }
    // Needs both the podcast type and a playlist with at least one item, so a null or empty
    // willPlayList gives false.
    fun isFromPlayList(): Boolean {
        return "podcasts" == type && !willPlayList.isNullOrEmpty()
    }
    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Write order is a contract with createFromParcel: each write here must match a read of the
    // same kind at the same position there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(overview)
        parcel.writeInt(likes)
        parcel.writeString(fullContent)
        parcel.writeString(pollId)
        parcel.writeString(timezone)
        parcel.writeString(canonicalUrl)
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeString(source)
        parcel.writeString(authorName)
        parcel.writeString(authorCompany)
        parcel.writeLong(contentType)
        parcel.writeString(description)
        parcel.writeString(lastModified)
        parcel.writeString(source_url)
        parcel.writeString(file_url)
        parcel.writeString(thumbnailImage)
        parcel.writeString(dateCreated)
        parcel.writeString(contentImage)
        parcel.writeString(entryType)
        // Booleans go out as 1 or 0 ints and are read back with != 0.
        parcel.writeInt(if (isLike) 1 else 0)
        parcel.writeString(articleDate)
        parcel.writeString(url)
        parcel.writeString(contentTypeLogo)
        parcel.writeString(region)
        parcel.writeString(authorProfile)
        parcel.writeString(contentTypeName)
        parcel.writeInt(if (published) 1 else 0)
        parcel.writeString(authorTitle)
        parcel.writeString(entitlement)
        // A flag comes before the value so the reader knows whether a float follows; duration
        // 12.5f writes 1 then 12.5, while null writes only 0 and no float.
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeFloat(duration!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeString(message)
        parcel.writeString(result)
        // The count is written first so the reader knows how many items to read; writeParcelable
        // also stores each item's class name.
        parcel.writeInt(comments.size)
        comments.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(internalIcon)
        parcel.writeInt(if (isSocial) 1 else 0)
        parcel.writeInt(if (isSaved) 1 else 0)
        parcel.writeInt(if (isRated) 1 else 0)
        parcel.writeInt(if (is_subscribe) 1 else 0)
        parcel.writeInt(if (isPlayList) 1 else 0)
        parcel.writeFloat(rate)
        parcel.writeFloat(userLastRate)
        parcel.writeString(moreInfoLabel)
        parcel.writeInt(relatedContents.size)
        relatedContents.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(relatedEContents.size)
        // These items are written inline without a class name, so the reader has to rebuild them
        // with EContentEntity.CREATOR directly rather than readParcelable.
        relatedEContents.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeParcelable(series, flags)
        parcel.writeString(econtentLabel)
        parcel.writeString(twitterMetaText)
        // The flag separates a null list from an empty one: null writes just 0, an empty list
        // writes 1 then size 0.
        if (willPlayList != null) {
            parcel.writeInt(1)
            parcel.writeInt(willPlayList!!.size)
            willPlayList!!.forEach {
                // Written inline like relatedEContents, so PlayListItem.CREATOR must be used on
                // the read side.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(episodeIndex)
        parcel.writeString(contentFile)
    }

    // Android finds the Parcelable creator through a static field named CREATOR, which this named
    // companion object provides.
    companion object CREATOR : Parcelable.Creator<NewsEntity> {
        /**
         * Reads every value into a local first, in write order, then builds the entity in one
         * constructor call at the end.
         */
        override fun createFromParcel(parcel: Parcel) : NewsEntity {
            val overview = parcel.readString()
            val likes = parcel.readInt()
            val fullContent = parcel.readString()
            val pollId = parcel.readString()
            val timezone = parcel.readString()
            val canonicalUrl = parcel.readString()
            val title = parcel.readString()
            val id = parcel.readString()
            val source = parcel.readString()
            val authorName = parcel.readString()
            val authorCompany = parcel.readString()
            val contentType = parcel.readLong()
            val description = parcel.readString()
            val lastModified = parcel.readString()
            val source_url = parcel.readString()
            val file_url = parcel.readString()
            val thumbnailImage = parcel.readString()
            val dateCreated = parcel.readString()
            val contentImage = parcel.readString()
            val entryType = parcel.readString()
            val isLike = parcel.readInt() != 0
            val articleDate = parcel.readString()
            val url = parcel.readString()
            val contentTypeLogo = parcel.readString()
            val region = parcel.readString()
            val authorProfile = parcel.readString()
            val contentTypeName = parcel.readString()
            val published = parcel.readInt() != 0
            val authorTitle = parcel.readString()
            val entitlement = parcel.readString()
            // The float is consumed only when the flag is non-zero; reading it unconditionally
            // would shift every later field.
            val duration = if (parcel.readInt() != 0) parcel.readFloat() else null
            val type = parcel.readString()
            val message = parcel.readString()
            val result = parcel.readString()
            val commentsSize = parcel.readInt()
            // Capacity is preset to the count that was written.
            val comments = ArrayList<Comment>(commentsSize)
            repeat(commentsSize) {
                val comment = parcel.readParcelable<Comment>(NewsEntity::class.java.classLoader)
                // Items that read back as null are skipped, so the list can end up shorter than
                // commentsSize.
                if (comment != null) {
                    comments.add(comment)
                }
            }
            val internalIcon = parcel.readString()
            val isSocial = parcel.readInt() != 0
            val isSaved = parcel.readInt() != 0
            val isRated = parcel.readInt() != 0
            val is_subscribe = parcel.readInt() != 0
            val isPlayList = parcel.readInt() != 0
            val rate = parcel.readFloat()
            val userLastRate = parcel.readFloat()
            val moreInfoLabel = parcel.readString()
            val relatedContentsSize = parcel.readInt()
            val relatedContents = ArrayList<RelatedContents>(relatedContentsSize)
            repeat(relatedContentsSize) {
                // Same rule as comments: null items are dropped, not added.
                val relatedContent = parcel.readParcelable<RelatedContents>(NewsEntity::class.java.classLoader)
                if (relatedContent != null) {
                    relatedContents.add(relatedContent)
                }
            }
            val relatedEContentsSize = parcel.readInt()
            // Each item is rebuilt with EContentEntity.CREATOR because no class name was written
            // before it.
            val relatedEContents = ArrayList<EContentEntity>(relatedEContentsSize).apply {
                repeat(relatedEContentsSize) {
                    val relatedEContent = EContentEntity.CREATOR.createFromParcel(parcel)
                    add(relatedEContent)
                }
            }
            // readParcelable can return null here; that case is turned into a new SeriesItem in
            // the constructor call.
            val series = parcel.readParcelable<SeriesItem>(NewsEntity::class.java.classLoader)
            val econtentLabel = parcel.readString()
            val twitterMetaText = parcel.readString()

            // A leading flag tells whether the list was written at all
            val willPlayList = if (parcel.readInt() != 0) {
                // After a flag of 1 the size follows; a size of 2 means exactly two PlayListItem
                // records are read next.
                val willPlayListSize = parcel.readInt()
                val tempList = ArrayList<PlayListItem>(willPlayListSize)
                repeat(willPlayListSize) {
                    tempList.add(PlayListItem.CREATOR.createFromParcel(parcel))
                }
                tempList
            } else {
                null
            }
            val episodeIndex = parcel.readString()
            val contentFile = parcel.readString()
            // Non-null String properties receive "" when the parcel held null, while nullable ones
            // keep null; a null moreInfoLabel becomes "" rather than its "Read More" default. The
            // last three arguments are passed by name.
            return NewsEntity(
                overview ?: "",
                likes,
                fullContent,
                pollId ?: "",
                timezone ?: "",
                canonicalUrl ?: "",
                title ?: "",
                id ?: "",
                source ?: "",
                authorName,
                authorCompany ?: "",
                contentType,
                description ?: "",
                lastModified ?: "",
                source_url ?: "",
                file_url ?: "",
                thumbnailImage ?: "",
                dateCreated ?: "",
                contentImage,
                entryType ?: "",
                isLike,
                articleDate ?: "",
                url,
                contentTypeLogo,
                region ?: "",
                authorProfile,
                contentTypeName ?: "",
                published,
                authorTitle ?: "",
                entitlement ?: "",
                duration,
                type?: "",
                message ?: "",
                result?: "",
                comments,
                internalIcon?: "",
                isSocial,
                isSaved,
                isRated,
                is_subscribe,
                isPlayList,
                rate,
                userLastRate,
                moreInfoLabel?: "",
                relatedContents,
                relatedEContents,
                series?: SeriesItem(),
                econtentLabel?: "",
                twitterMetaText?: "",
                willPlayList = willPlayList,
                episodeIndex = episodeIndex,
                contentFile = contentFile
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<NewsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
