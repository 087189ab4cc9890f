/*
 * Holds one agenda entry as Gson builds it from server JSON, with optional nested child entries in
 * items, and carries it between Android components through a hand-written Parcelable.
 * writeToParcel and Creator.createFromParcel must walk the fields in exactly the same order,
 * because a parcel stores no field names. Every nullable list is written as a presence flag, a
 * size and its elements, and every nullable Boolean as a presence flag and a value. Child entries
 * recurse through the same pair of methods. The filter lists rebuild their elements through
 * parcelCreator, which fetches each element type's static CREATOR by reflection.
 */
package com.ixrodex.agenda

import android.os.Parcel
import android.os.Parcelable
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.legacy.utls.StringAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson can start from these defaults and keep them for keys the JSON lacks. Only these constructor
 * properties take part in equals, hashCode, copy and toString; isShowInPersonaliseAgenda,
 * currentSelectedChildren and isKeywordMatchs, declared in the body, do not.
 */
data class AgendaVo(@JsonAdapter(StringAdapter::class)
                    val date: String? = "",
                    val venueName: String? = "",
                    val timezone: String? = "",
                    val day: String? = "",
                    val id: String? = "",
                    val tagItemList: List<TagItemListItem>? = null,
                    val levelItemList: List<LevelItem>? = null,
                    val journeyItemList: List<JourneyItem>? = null,
                    val contentTypeItemList: List<ContentTypeItem>? = null,
                    val industryItemList: List<IndustryItem>? = null,
                    val sponsorItemList: List<SponsorItem>? = null,
                    val partnerGrowthSummitItemList: List<PartnerItem>? = null,
                    val areaOfInterestItemList: List<AreaItem>? = null,
                    val leaders: List<AttendeeEntity>? = null,
                    var items: MutableList<AgendaVo>? = null,
                    val endDateTime: String = "",
                    val startDateTime: String = "",
                    var googleMapURL: String? = "",
                    var staticMapImage: String? = "",
                    var city: String? = "",
                    var stateProvince: String? = "",
                    var address: String? = "",
                    var country: String? = "",
                    val zipCode: String? = "",
                    var phone: String? = "",
                    val location: String? = "",
                    val roomId: String? = "",
                    val room: String? = "",
                    var name: String = "",
                    val tag: String? = "",
                    val startTime: String? = "",
                    val endTime: String? = "",
                    val mapName: String? = "",
                    val isFull: Boolean? = false,
                    val onlyShowInMyAgenda: Boolean? = false,
                    val isOneToOneMeeting: Boolean? = false,
                    val showSpeakerNotes: Boolean? = false,
                    val speakerNotes: String? = "",
                    @SerializedName("sessionId") private val _sessionId: String? = "",
                    @SerializedName("duration") private val _duration: String? = "",
                    var isMyAgenda: Boolean = false,
                    val isGroup: Boolean = false,
                    val timeBracketing: Boolean? = false) : Parcelable {

    // Exposes the session id as non-null: a null or missing JSON value stored in _sessionId reads
    // as an empty string, so callers need no null check.
    val sessionId: String
        get() = _sessionId ?: ""

    // Applies the same null-to-empty rule as sessionId to the duration JSON key; the string is
    // returned as stored and is not parsed here.
    val duration: String
        get() = _duration ?: ""

    /** Whether a session of my agenda shows in the personal agenda of a user who is no app admin. */
    var isShowInPersonaliseAgenda: Boolean? = null

    /** The children the current filters keep (AgendaVm); not from the server. */
    @Transient
    var currentSelectedChildren: List<AgendaVo>? = null

    /** Whether this child matches the current search keyword (AgendaVm); not from the server. */
    @Transient
    var isKeywordMatchs: Boolean = false

    // Returns 0 because no field written below holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in the order Creator.createFromParcel reads them. Adding, removing or
    // reordering a field here needs the same change there, or every later read shifts and returns
    // wrong values or throws. isShowInPersonaliseAgenda, currentSelectedChildren and
    // isKeywordMatchs are not written, so a copy rebuilt from the parcel has them at their
    // defaults: null, null and false.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(venueName)
        parcel.writeString(timezone)
        parcel.writeString(day)
        parcel.writeString(id)
        // A list is written as a flag 1, its size, then its elements, and null as a single 0 with
        // no size. An empty list writes 1, 0 and so comes back as an empty list rather than null.
        // Example: two tags write 1, 2, tag, tag.
        if (tagItemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(tagItemList.size)
            for (p in tagItemList) {
                // writeParcelable also records the element's class name, which readParcelable on
                // the reading side uses to find the class.
                parcel.writeParcelable(p, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (levelItemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(levelItemList.size)
            for (p in levelItemList) {
                // Unlike tags, level items are written bare with no class name, so the reader must
                // know the exact element type and call LevelItem's CREATOR directly. The same
                // holds for the journey, content type, industry, sponsor, partner and area lists
                // below.
                p!!.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (journeyItemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(journeyItemList.size)
            for (p in journeyItemList) {
                p!!.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (contentTypeItemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(contentTypeItemList.size)
            for (p in contentTypeItemList) {
                p!!.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (industryItemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(industryItemList.size)
            for (p in industryItemList) {
                p!!.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (sponsorItemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(sponsorItemList.size)
            for (p in sponsorItemList) {
                p!!.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (partnerGrowthSummitItemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(partnerGrowthSummitItemList.size)
            for (p in partnerGrowthSummitItemList) {
                p!!.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (areaOfInterestItemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(areaOfInterestItemList.size)
            for (p in areaOfInterestItemList) {
                p!!.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (leaders != null) {
            parcel.writeInt(1)
            parcel.writeInt(leaders.size)
            for (p in leaders) {
                // Leaders go through writeParcelable like tags, so they are read back with
                // readParcelable and a class loader.
                parcel.writeParcelable(p, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // items is a var property, so Kotlin cannot smart-cast it after the null check and needs
        // !! on each access.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items!!.size)
            for (p in items!!) {
                // Each child writes its own full layout, including its own items, so nesting of
                // any depth is flattened depth-first into the parcel.
                p!!.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(endDateTime)
        parcel.writeString(startDateTime)
        parcel.writeString(googleMapURL)
        parcel.writeString(staticMapImage)
        parcel.writeString(city)
        parcel.writeString(stateProvince)
        parcel.writeString(address)
        parcel.writeString(country)
        parcel.writeString(zipCode)
        parcel.writeString(phone)
        parcel.writeString(location)
        parcel.writeString(roomId)
        parcel.writeString(room)
        parcel.writeString(name)
        parcel.writeString(tag)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(mapName)
        // Nullable Booleans use two ints: a 1 followed by 1 or 0 for a value, and a single 0 for
        // null. Example: isFull false writes 1, 0, while isFull null writes 0.
        if (isFull != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isFull) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (onlyShowInMyAgenda != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (onlyShowInMyAgenda) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isOneToOneMeeting != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isOneToOneMeeting) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (showSpeakerNotes != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (showSpeakerNotes) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(speakerNotes)
        // The raw backing fields are written instead of the sessionId and duration getters, so a
        // null survives the round trip instead of turning into an empty string.
        parcel.writeString(_sessionId)
        parcel.writeString(_duration)
        // isMyAgenda and isGroup are non-null, so each takes one int with no presence flag.
        parcel.writeInt(if (isMyAgenda) 1 else 0)
        parcel.writeInt(if (isGroup) 1 else 0)
        if (timeBracketing != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (timeBracketing) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    // Rebuilds an AgendaVo by reading the parcel in writeToParcel's order; Android reaches it
    // through the CREATOR field in the companion object.
    class Creator : Parcelable.Creator<AgendaVo> {
        override fun createFromParcel(parcel: Parcel): AgendaVo {
            val date = parcel.readString()
            val venueName = parcel.readString()
            val timezone = parcel.readString()
            val day = parcel.readString()
            val id = parcel.readString()
            var hasTagItemList: Boolean? = null
            // Any nonzero flag marks the list as present, and only then is a size read, matching
            // the single 0 written for a null list.
            if (parcel.readInt() != 0) hasTagItemList = true
            var tagItemList: ArrayList<TagItemListItem>? = null
            if (hasTagItemList != null) {
                tagItemList = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    // Reads with AgendaVo's class loader, which resolves the class name that
                    // writeParcelable stored before each tag.
                    tagItemList!!.add(parcel.readParcelable<TagItemListItem>(AgendaVo::class.java!!.classLoader))
                    size--
                }
            }
            var hasLevelItemList: Boolean? = null
            if (parcel.readInt() != 0) hasLevelItemList = true
            var levelItemList: ArrayList<LevelItem>? = null
            if (hasLevelItemList != null) {
                levelItemList = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    // Level items were written without a class name, so they are read straight
                    // through LevelItem's CREATOR, which is fetched by reflection on each pass of
                    // the loop.
                    levelItemList!!.add(parcelCreator<LevelItem>().createFromParcel(parcel))
                    --size
                }
            }
            var hasJourneyItemList: Boolean? = null
            if (parcel.readInt() != 0) hasJourneyItemList = true
            var journeyItemList: ArrayList<JourneyItem>? = null
            if (hasJourneyItemList != null) {
                journeyItemList = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    journeyItemList!!.add(parcelCreator<JourneyItem>().createFromParcel(parcel))
                    --size
                }
            }
            var hasContentTypeItemList: Boolean? = null
            if (parcel.readInt() != 0) hasContentTypeItemList = true
            var contentTypeItemList: ArrayList<ContentTypeItem>? = null
            if (hasContentTypeItemList != null) {
                contentTypeItemList = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    contentTypeItemList!!.add(parcelCreator<ContentTypeItem>().createFromParcel(parcel))
                    --size
                }
            }
            var hasIndustryItemList: Boolean? = null
            if (parcel.readInt() != 0) hasIndustryItemList = true
            var industryItemList: ArrayList<IndustryItem>? = null
            if (hasIndustryItemList != null) {
                industryItemList = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    industryItemList!!.add(parcelCreator<IndustryItem>().createFromParcel(parcel))
                    --size
                }
            }
            var hasSponsorItemList: Boolean? = null
            if (parcel.readInt() != 0) hasSponsorItemList = true
            var sponsorItemList: ArrayList<SponsorItem>? = null
            if (hasSponsorItemList != null) {
                sponsorItemList = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    sponsorItemList!!.add(parcelCreator<SponsorItem>().createFromParcel(parcel))
                    --size
                }
            }
            var hasPartnerGrowthSummitItemList: Boolean? = null
            if (parcel.readInt() != 0) hasPartnerGrowthSummitItemList = true
            var partnerGrowthSummitItemList: ArrayList<PartnerItem>? = null
            if (hasPartnerGrowthSummitItemList != null) {
                partnerGrowthSummitItemList = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    partnerGrowthSummitItemList!!.add(parcelCreator<PartnerItem>().createFromParcel(parcel))
                    --size
                }
            }
            var hasAreaOfInterestItemList: Boolean? = null
            if (parcel.readInt() != 0) hasAreaOfInterestItemList = true
            var areaOfInterestItemList: ArrayList<AreaItem>? = null
            if (hasAreaOfInterestItemList != null) {
                areaOfInterestItemList = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    areaOfInterestItemList!!.add(parcelCreator<AreaItem>().createFromParcel(parcel))
                    --size
                }
            }
            var hasLeaders: Boolean? = null
            if (parcel.readInt() != 0) hasLeaders = true
            var leaders: ArrayList<AttendeeEntity>? = null
            if (hasLeaders != null) {
                leaders = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    leaders!!.add(parcel.readParcelable<AttendeeEntity>(AgendaVo::class.java!!.classLoader))
                    size--
                }
            }
            var hasItems: Boolean? = null
            if (parcel.readInt() != 0) hasItems = true
            var items: ArrayList<AgendaVo>? = null
            if (hasItems != null) {
                items = ArrayList()
                var size: Int = parcel.readInt()
                while (size != 0) {
                    // Recurses into this same method through CREATOR, consuming one child's
                    // complete layout, nested items included, before reading the next child.
                    items!!.add(AgendaVo.CREATOR.createFromParcel(parcel))
                    --size
                }
            }
            // After the ten lists come eighteen strings, endDateTime through mapName, mirroring
            // the writes from endDateTime onward.
            val endDateTime = parcel.readString()
            val startDateTime = parcel.readString()
            val googleMapURL = parcel.readString()
            val staticMapImage = parcel.readString()
            val city = parcel.readString()
            val stateProvince = parcel.readString()
            val address = parcel.readString()
            val country = parcel.readString()
            val zipCode = parcel.readString()
            val phone = parcel.readString()
            val location = parcel.readString()
            val roomId = parcel.readString()
            val room = parcel.readString()
            val name = parcel.readString()
            val tag = parcel.readString()
            val startTime = parcel.readString()
            val endTime = parcel.readString()
            val mapName = parcel.readString()
            var isFull: Boolean? = null
            // The value int is read only when the flag is nonzero; reading it unconditionally
            // would shift every later field by one.
            if (parcel.readInt() != 0) isFull = parcel.readInt() != 0
            var onlyShowInMyAgenda: Boolean? = null
            if (parcel.readInt() != 0) onlyShowInMyAgenda = parcel.readInt() != 0
            var isOneToOneMeeting: Boolean? = null
            if (parcel.readInt() != 0) isOneToOneMeeting = parcel.readInt() != 0
            var showSpeakerNotes: Boolean? = null
            if (parcel.readInt() != 0) showSpeakerNotes = parcel.readInt() != 0
            val speakerNotes = parcel.readString()
            // These reach the constructor's _sessionId and _duration positions, so a null written
            // here stays null, and the getters still turn it into an empty string.
            val sessionId :String? = parcel.readString()
            val duration :String? = parcel.readString()
            val isMyAgenda = parcel.readInt() != 0
            val isGroup = parcel.readInt() != 0
            var timeBracketing: Boolean? = null
            if (parcel.readInt() != 0) timeBracketing = parcel.readInt() != 0
            // Arguments are passed by position and must follow the constructor's parameter order;
            // swapping two neighbouring strings or Booleans would still compile but would put
            // values in the wrong fields.
            return AgendaVo(date, venueName, timezone, day, id, tagItemList, levelItemList, journeyItemList, contentTypeItemList, industryItemList, sponsorItemList, partnerGrowthSummitItemList, areaOfInterestItemList, leaders, items, endDateTime, startDateTime, googleMapURL, staticMapImage, city, stateProvince, address, country, zipCode, phone, location, roomId, room, name, tag, startTime, endTime, mapName, isFull, onlyShowInMyAgenda, isOneToOneMeeting, showSpeakerNotes, speakerNotes, sessionId, duration, isMyAgenda, isGroup, timeBracketing)
        }

        /**
         * Android uses this form when it unparcels AgendaVo arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AgendaVo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AgendaVo> = Creator()
    }
}

/** The CREATOR that @Parcelize generates for T, which Kotlin code cannot name directly. */
@Suppress("UNCHECKED_CAST")
internal inline fun <reified T : Parcelable> parcelCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
