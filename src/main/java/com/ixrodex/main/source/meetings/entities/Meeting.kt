/*
 * Holds the settings of one meeting, campus or community record and carries it across Android
 * Parcels through a hand-written writeToParcel and a matching CREATOR. The reader must consume
 * values in exactly the order and encoding the writer produces: strings and ints as-is, booleans
 * as 0/1 ints, lists as a size followed by elements, and nullable values behind a 0/1 presence
 * flag. The extension functions below take a nullable Meeting and combine its fields with
 * AppConfig flags and GlobalHelper.config. From these they answer feature checks (people, news,
 * spaces, maps, desk and room buttons) and produce booking limits, the time zone and distance to
 * the venue coordinate. The top-level title helpers read the current meeting from
 * GlobalHelper.meeting instead of a receiver.
 */
package com.ixrodex.main.source.meetings.entities

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import android.location.Location
import com.ixrodex.AppConfig
import com.ixrodex.main.source.config.entities.getAdvanceBookingLimit
import com.ixrodex.main.source.config.entities.getAdvanceRoomBookingLimit
import com.ixrodex.main.source.config.entities.getDisplayBookingRoomLimit
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.max
import com.melvetix.common.ext.plusDays
import com.melvetix.common.ext.toNumber
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Every property has a default, so Meeting() builds an empty record. The nullable Boolean
 * properties are three-state: true, false, or unset (null). Adding or reordering a property means
 * changing both writeToParcel and createFromParcel at the same position, or every later value is
 * read from the wrong offset.
 */
data class Meeting(
    var messageInfo: MessageInfo = MessageInfo(),
    var sponsorLabel: String = "",
    var agendaNoConfirmMsg: String = "",
    var showConcierge: Boolean = false,
    var endDate: String = "",
    var navigationTitle: String = "",
    var showDigitalStamp: Boolean = false,
    var partnersPageButtonLabel: String = "",
    var language: String = "",
    var sponsorsUrl: String = "",
    var feedStatus: FeedStatus = FeedStatus(),
    var navigations: MutableList<Navigation> = arrayListOf(),
    var type: String = "",
    var clientLogoUrl: String = "",
    var includeMemberPosts: Boolean = false,
    var partnersIconLabel: String = "",
    var id: String = "",
    var includeActivityStream: Boolean = false,
    var agendaReminderTurnOn: Boolean = false,
    var clientLogo: String = "",
    var newsHeaderTitle: String = "",
    var includeAgendaTabs: Boolean = false,
    var enableDigitalTransformation: Boolean = false,
    var banners: MutableList<Banners> = arrayListOf(),
    var customerProfileTurnOn: Boolean = false,
    var showPodcast: Boolean = false,
    var sponsorTitle: String = "",
    var hideEmailButton: Boolean = false,
    var name: String = "",
    var myAgendaTurnOn: Boolean = false,
    var defaultUseMyAgenda: Boolean = false,
    var support: Support = Support(),
    var startDate: String = "",
    var venue: Venue = Venue(),
    var displayTravelAndLogisitics: Boolean = false,
    var useConnection: Boolean = false,
    var timezone: String = "",
    var description: String = "",
    var gameUrl: String = "",
    var feedUnreadNum: Int = 0,
    var showKlikUrl: Boolean = false,
    var nativeSponsors: Boolean = false,
    var specialEvent: Boolean = false,
    var newsMemberPostHeaderTitle: String = "",
    var klikUrl: String = "",
    var allowInvisibleUpdate: Boolean = false,
    var navigationSubTitle: String = "",
    var briefingInfo: String = "",
    var companiesUrl: String = "",
    var listLogo: String = "",
    var startTime: String = "",
    var agendaTimeFormat: Int = 0,
    var partnersPageTitleLabel: String = "",
    var slackButton: SlackButton = SlackButton(),
    var invisibleInApp: Boolean = false,
    var sponsorText: String = "",
    var buildId: String = "",
    var managedVideo: Boolean = false,
    var wayfindingId: String? = "",
    var newsHeaderColor: String = "",
    var agendaExtension: Boolean = false,
    var homeIcons: MutableList<HomeIcons>? = arrayListOf(),
    var navMenus: ArrayList<HomeIcons>? = arrayListOf(),
    var twitter_hashtag: String = "",
    var meetingSubtitle1: String = "",
    var meetingSubtitle2: String = "",
    var endTime: String = "",
    var replaceRoomWithSpeaker: Boolean = false,
    var promotion: Boolean = false,
    var doNotConvertTimezone: Boolean = false,
    var spaceAvailabilityMapLoadingBG: String = "",
    var showDeskButton: Boolean? = null,
    var showRoomButton: Boolean? = null,
    var coordinate: String = ",",
    var showSharingLocation: Boolean? = false,
    var agendaUsePlusOne: Boolean? = false,
    var useMultiLocation: Boolean? = false,
    var showMessage: Boolean? = false,
    var health: HealthEntity? = null,
    var autoDeepLink: AutoDeepLinkEntity? = null,
    var maxDensityPercentage: String? = null,
    var reroutingDistance: Float = 5.0f,
    var reroutingInterval: Float = 3.0f,
    var userLocationSharing: Boolean? = false,
    var advanceBookingLimit: String? = "",
    var managed2video: Boolean = false,
    var advanceRoomBookingLimit: String = "",
    var displayBookingRoomLimit: String = "",
    var workingHourStartTime: String? = null,
    var workingHourEndTime: String? = null,
    var geofenceRadius: Double = 1000.0,
    var hideUniversalSearch: Boolean? = false,
    var actualDeepLink: String? = "",
    var useDeskBookingCheckIn: String? = "",
    var envoy: Envoy? = Envoy(),
    var pined : String? = "",
    var defaultCampusLocationId : String? = "",
    var enableCampusCheckIn : String? = ""

) : Parcelable {

    companion object {
        // Reads the fields in the same order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<Meeting> = object : Parcelable.Creator<Meeting> {
            // Non-null String properties turn a null read into "", but nullable ones such as
            // wayfindingId, maxDensityPercentage and advanceBookingLimit keep null. Nested objects
            // written with writeParcelable are read back with readParcelable using Meeting's class
            // loader, and a null result falls back to a new default instance. Objects written with
            // their own writeToParcel are read with their creator directly, because no class
            // header precedes them.
            override fun createFromParcel(parcel: Parcel) = Meeting(
                messageInfo = parcelableCreator<MessageInfo>().createFromParcel(parcel),
                sponsorLabel = parcel.readString()?:"",
                agendaNoConfirmMsg = parcel.readString()?:"",
                showConcierge = parcel.readInt() != 0,
                endDate = parcel.readString()?:"",
                navigationTitle = parcel.readString()?:"",
                showDigitalStamp = parcel.readInt() != 0,
                partnersPageButtonLabel = parcel.readString()?:"",
                language = parcel.readString()?:"",
                sponsorsUrl = parcel.readString()?:"",
                feedStatus = parcel.readParcelable(Meeting::class.java.classLoader)?:FeedStatus(),
                navigations = arrayListOf<Navigation>().apply {
                    // The element count written by writeToParcel comes first, then exactly that
                    // many Navigation records. A count of 0 gives an empty list.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(Navigation.CREATOR.createFromParcel(parcel))
                    }
                },
                type = parcel.readString()?:"",
                clientLogoUrl = parcel.readString()?:"",
                includeMemberPosts = parcel.readInt() != 0,
                partnersIconLabel = parcel.readString()?:"",
                id = parcel.readString()?:"",
                includeActivityStream = parcel.readInt() != 0,
                agendaReminderTurnOn = parcel.readInt() != 0,
                clientLogo = parcel.readString()?:"",
                newsHeaderTitle = parcel.readString()?:"",
                includeAgendaTabs = parcel.readInt() != 0,
                enableDigitalTransformation = parcel.readInt() != 0,
                banners = arrayListOf<Banners>().apply {
                    // Mirrors the banners.size count and the per-item writeToParcel calls, so the
                    // Parcelize-generated creator reads each element with no class header.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcelableCreator<Banners>().createFromParcel(parcel))
                    }
                },
                customerProfileTurnOn = parcel.readInt() != 0,
                showPodcast = parcel.readInt() != 0,
                sponsorTitle = parcel.readString()?:"",
                hideEmailButton = parcel.readInt() != 0,
                name = parcel.readString()?:"",
                myAgendaTurnOn = parcel.readInt() != 0,
                defaultUseMyAgenda = parcel.readInt() != 0,
                support = parcel.readParcelable(Meeting::class.java.classLoader)?:Support(),
                startDate = parcel.readString()?:"",
                venue = Venue.CREATOR.createFromParcel(parcel),
                displayTravelAndLogisitics = parcel.readInt() != 0,
                useConnection = parcel.readInt() != 0,
                timezone = parcel.readString()?:"",
                description = parcel.readString()?:"",
                gameUrl = parcel.readString()?:"",
                feedUnreadNum = parcel.readInt(),
                showKlikUrl = parcel.readInt() != 0,
                nativeSponsors = parcel.readInt() != 0,
                specialEvent = parcel.readInt() != 0,
                newsMemberPostHeaderTitle = parcel.readString()?:"",
                klikUrl = parcel.readString()?:"",
                allowInvisibleUpdate = parcel.readInt() != 0,
                navigationSubTitle = parcel.readString()?:"",
                briefingInfo = parcel.readString()?:"",
                companiesUrl = parcel.readString()?:"",
                listLogo = parcel.readString() ?:"",
                startTime = parcel.readString() ?:"",
                agendaTimeFormat = parcel.readInt(),
                partnersPageTitleLabel = parcel.readString()?:"",
                slackButton = parcel.readParcelable(Meeting::class.java.classLoader)?:SlackButton(),
                invisibleInApp = parcel.readInt() != 0,
                sponsorText = parcel.readString()?:"",
                buildId = parcel.readString()?:"",
                managedVideo = parcel.readInt() != 0,
                wayfindingId = parcel.readString(),
                newsHeaderColor = parcel.readString() ?:"",
                agendaExtension = parcel.readInt() != 0,
                homeIcons = if (parcel.readInt() != 0) {
                    // A leading 1 means the list was non-null and a size follows, while 0 restores
                    // null. Elements were written with writeParcelable, so each one carries a
                    // class header. The !! assumes no element was written as null.
                    arrayListOf<HomeIcons>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcel.readParcelable(Meeting::class.java.classLoader)!!)
                        }
                    }
                } else null,
                navMenus = if (parcel.readInt() != 0) {
                    // Same presence-flag, size and element layout as homeIcons, kept separate so a
                    // null navMenus survives the round trip as null rather than as an empty list.
                    arrayListOf<HomeIcons>().apply {
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcel.readParcelable(Meeting::class.java.classLoader)!!)
                        }
                    }
                } else null,
                twitter_hashtag = parcel.readString()?:"",
                meetingSubtitle1 = parcel.readString()?:"",
                meetingSubtitle2 = parcel.readString()?:"",
                endTime = parcel.readString()?:"",
                replaceRoomWithSpeaker = parcel.readInt() != 0,
                promotion = parcel.readInt() != 0,
                doNotConvertTimezone = parcel.readInt() != 0,
                spaceAvailabilityMapLoadingBG = parcel.readString() ?: "",
                showDeskButton =
                    if (parcel.readInt() != 0) {
                        // A nullable Boolean takes two ints: a presence flag and then the value.
                        // For example, false is written as 1,0 and read back as false, while null
                        // is written as a single 0 and read back as null, with no second int
                        // consumed.
                        parcel.readInt() != 0
                    } else {
                        null
                    },
                showRoomButton =
                    if (parcel.readInt() != 0) {
                        parcel.readInt() != 0
                    } else {
                        null

                    },
                coordinate = parcel.readString() ?: "",
                showSharingLocation = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                agendaUsePlusOne = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                useMultiLocation = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                showMessage = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                health = if (parcel.readInt() != 0) {
                    // After a 1 flag, HealthEntity's own fields follow directly and are read with
                    // its CREATOR. After a 0 flag nothing follows.
                    HealthEntity.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                autoDeepLink = if (parcel.readInt() != 0) {
                    parcelableCreator<AutoDeepLinkEntity>().createFromParcel(parcel)
                } else {
                    null
                },
                maxDensityPercentage = parcel.readString(),
                reroutingDistance = parcel.readFloat(),
                reroutingInterval = parcel.readFloat(),
                userLocationSharing = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                advanceBookingLimit = parcel.readString(),
                managed2video = parcel.readInt() != 0,
                advanceRoomBookingLimit = parcel.readString() ?: "",
                displayBookingRoomLimit = parcel.readString() ?: "",
                workingHourStartTime = parcel.readString(),
                workingHourEndTime = parcel.readString(),
                geofenceRadius = parcel.readDouble(),
                hideUniversalSearch = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                },
                actualDeepLink = parcel.readString(),
                useDeskBookingCheckIn = parcel.readString(),
                envoy = if (parcel.readInt() != 0) {
                    parcelableCreator<Envoy>().createFromParcel(parcel)
                } else {
                    null
                },
                pined = parcel.readString(),
                defaultCampusLocationId = parcel.readString(),
                enableCampusCheckIn = parcel.readString()
            )

            // Creator for arrays, sized but filled with nulls.
            override fun newArray(size: Int): Array<Meeting?> = arrayOfNulls(size)
        }
    }

    // Returns 0, declaring no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // Writes the fields in the order createFromParcel reads them. Children written through
    // writeParcelable receive the caller's flags, while children written by calling their own
    // writeToParcel receive 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No class header is written here, which is why the reader calls
        // parcelableCreator<MessageInfo>() directly instead of readParcelable.
        messageInfo.writeToParcel(parcel, 0)
        parcel.writeString(sponsorLabel)
        parcel.writeString(agendaNoConfirmMsg)
        parcel.writeInt(if (showConcierge) 1 else 0)
        parcel.writeString(endDate)
        parcel.writeString(navigationTitle)
        parcel.writeInt(if (showDigitalStamp) 1 else 0)
        parcel.writeString(partnersPageButtonLabel)
        parcel.writeString(language)
        parcel.writeString(sponsorsUrl)
        // writeParcelable writes the class name before the contents, and the reader matches that
        // with readParcelable.
        parcel.writeParcelable(feedStatus, flags)
        // The size prefix lets the reader know how many Navigation records follow.
        parcel.writeInt(navigations.size)
        navigations.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(type)
        parcel.writeString(clientLogoUrl)
        parcel.writeInt(if (includeMemberPosts) 1 else 0)
        parcel.writeString(partnersIconLabel)
        parcel.writeString(id)
        parcel.writeInt(if (includeActivityStream) 1 else 0)
        parcel.writeInt(if (agendaReminderTurnOn) 1 else 0)
        parcel.writeString(clientLogo)
        parcel.writeString(newsHeaderTitle)
        parcel.writeInt(if (includeAgendaTabs) 1 else 0)
        parcel.writeInt(if (enableDigitalTransformation) 1 else 0)
        parcel.writeInt(banners.size)
        banners.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(if (customerProfileTurnOn) 1 else 0)
        parcel.writeInt(if (showPodcast) 1 else 0)
        parcel.writeString(sponsorTitle)
        parcel.writeInt(if (hideEmailButton) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(if (myAgendaTurnOn) 1 else 0)
        parcel.writeInt(if (defaultUseMyAgenda) 1 else 0)
        parcel.writeParcelable(support, flags)
        parcel.writeString(startDate)
        // Written without a header and read back with Venue.CREATOR.
        venue.writeToParcel(parcel, 0)
        parcel.writeInt(if (displayTravelAndLogisitics) 1 else 0)
        parcel.writeInt(if (useConnection) 1 else 0)
        parcel.writeString(timezone)
        parcel.writeString(description)
        parcel.writeString(gameUrl)
        parcel.writeInt(feedUnreadNum)
        parcel.writeInt(if (showKlikUrl) 1 else 0)
        parcel.writeInt(if (nativeSponsors) 1 else 0)
        parcel.writeInt(if (specialEvent) 1 else 0)
        parcel.writeString(newsMemberPostHeaderTitle)
        parcel.writeString(klikUrl)
        parcel.writeInt(if (allowInvisibleUpdate) 1 else 0)
        parcel.writeString(navigationSubTitle)
        parcel.writeString(briefingInfo)
        parcel.writeString(companiesUrl)
        parcel.writeString(listLogo)
        parcel.writeString(startTime)
        parcel.writeInt(agendaTimeFormat)
        parcel.writeString(partnersPageTitleLabel)
        parcel.writeParcelable(slackButton, flags)
        parcel.writeInt(if (invisibleInApp) 1 else 0)
        parcel.writeString(sponsorText)
        parcel.writeString(buildId)
        parcel.writeInt(if (managedVideo) 1 else 0)
        parcel.writeString(wayfindingId)
        parcel.writeString(newsHeaderColor)
        parcel.writeInt(if (agendaExtension) 1 else 0)
        // Writes a presence flag, then the size and each icon with its class header. A null list
        // writes only 0.
        homeIcons.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { icon -> parcel.writeParcelable(icon, flags) }
            }else {
                parcel.writeInt(0)
            }
        }
        navMenus.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { menu -> parcel.writeParcelable(menu, flags) }
            }else {
                parcel.writeInt(0)
            }
        }

        parcel.writeString(twitter_hashtag)
        parcel.writeString(meetingSubtitle1)
        parcel.writeString(meetingSubtitle2)
        parcel.writeString(endTime)
        parcel.writeInt(if (replaceRoomWithSpeaker) 1 else 0)
        parcel.writeInt(if (promotion) 1 else 0)
        parcel.writeInt(if (doNotConvertTimezone) 1 else 0)
        parcel.writeString(spaceAvailabilityMapLoadingBG)
        // Each three-state Boolean writes 1 plus its 0/1 value when set, or a single 0 when null,
        // matching the conditional reads.
        showDeskButton.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }else {
                parcel.writeInt(0)
            }
        }
        showRoomButton.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(coordinate)
        showSharingLocation.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }else {
                parcel.writeInt(0)
            }
        }
        agendaUsePlusOne.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }else {
                parcel.writeInt(0)
            }
        }
        useMultiLocation.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }else {
                parcel.writeInt(0)
            }
        }
        showMessage.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }else {
                parcel.writeInt(0)
            }
        }
        // A 1 flag plus the entity's own fields, or 0 alone when health is null.
        health.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            }else {
                parcel.writeInt(0)
            }
        }
        autoDeepLink.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            }else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(maxDensityPercentage)
        parcel.writeFloat(reroutingDistance)
        parcel.writeFloat(reroutingInterval)
        userLocationSharing.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(advanceBookingLimit)
        parcel.writeInt(if (managed2video) 1 else 0)
        parcel.writeString(advanceRoomBookingLimit)
        parcel.writeString(displayBookingRoomLimit)
        parcel.writeString(workingHourStartTime)
        parcel.writeString(workingHourEndTime)
        // Written as a double and read back with readDouble, so its default of 1000.0 survives the
        // round trip unchanged.
        parcel.writeDouble(geofenceRadius)
        hideUniversalSearch.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(actualDeepLink)
        parcel.writeString(useDeskBookingCheckIn)
        // The default Envoy() is non-null, so this normally writes 1 followed by its fields. Only
        // an explicit null writes 0.
        envoy.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            }else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(pined)
        parcel.writeString(defaultCampusLocationId)
        parcel.writeString(enableCampusCheckIn)
    }
}

/**
 * Only an explicit false on the meeting hides the room button. A null meeting or a null field
 * falls through to AppConfig.spacesShowRoomButton. For example, with showRoomButton null and the
 * config flag true, the result is true.
 */
fun Meeting?.showRoomButton(): Boolean {
    if (this?.showRoomButton == false){
        return false
    }
    if (!AppConfig.spacesShowRoomButton){
        return false
    }
    return true
}

/**
 * Unlike the room button, an unset or missing value means hidden. Only an explicit true returns
 * true.
 */
fun Meeting?.showDeskButton():Boolean{
    return this?.showDeskButton ?: false
}

/**
 * Scans homeIcons and then navMenus for an entry whose action equals
 * SimpleRouter.P_DIRECTORY.path. A null list counts as no match, and a null meeting returns false.
 */
fun Meeting?.hasPeople(): Boolean {
    this?.let {
        if (it.homeIcons?.any { it.action == SimpleRouter.P_DIRECTORY.path } == true) {
            return true
        }
        if (it.navMenus?.any { it.action == SimpleRouter.P_DIRECTORY.path } == true) {
            return true
        }
    }
    return false
}

/**
 * When the desk button is explicitly on, AppConfig.showDeskInfoOnAvailableMap decides. Otherwise
 * it falls back to showDeskButton(), which yields false here because the field is null or false.
 */
fun Meeting?.showDeskInfoOnAvailableMap():Boolean{
    if (this?.showDeskButton == true){
        return AppConfig.showDeskInfoOnAvailableMap
    }
    return showDeskButton()
}

/**
 * True only when the desk button is on and the room button is off. For example, desk true with
 * room false gives true. Desk true with room null and spacesShowRoomButton true gives false.
 */
fun Meeting?.onlyDesk():Boolean{
    return this != null && showDeskButton() && !showRoomButton()
}

/**
 * Case-insensitive match of type against "community", so "Community" also passes.
 */
fun Meeting?.isCommunity():Boolean{
    return this != null && (type?.equals("community",true) == true)
}

fun Meeting?.isCampus():Boolean{
    return this != null && (type?.equals("campus",true) == true)
}

/**
 * Either "meeting" or "event", in any letter case, counts as a meeting.
 */
fun Meeting?.isMeeting():Boolean{
    return this != null && (type?.equals("meeting",true) == true || type?.equals("event",true) == true)
}

/**
 * Map features require a wayfindingId that is non-null, non-empty and not the literal "0". A null
 * meeting returns false.
 */
fun Meeting?.hasMapFeatures():Boolean{
    this ?: return false
    val id = this?.wayfindingId
    if (id.isNullOrEmpty() || id == "0"){
        return false
    }
    return true
}

/**
 * Requires map features and an explicit true for showSharingLocation, so null counts as off.
 */
fun Meeting?.hasFriendsFeatures():Boolean{
    return hasMapFeatures() && (this?.showSharingLocation == true)
}

/**
 * Same two-list scan as hasPeople, matching SimpleRouter.P_NEWS.path.
 */
fun Meeting?.hasNews(): Boolean {
    this?.let {
        if (it.homeIcons?.any { it.action == SimpleRouter.P_NEWS.path } == true) {
            return true
        }
        if (it.navMenus?.any { it.action == SimpleRouter.P_NEWS.path } == true) {
            return true
        }
    }
    return false
}
/**
 * Parses coordinate as "latitude,longitude". dropLastWhile drops trailing empty pieces, so the
 * default "," becomes an empty list. The index then throws, the exception is swallowed, and the
 * Location keeps latitude and longitude 0.0. For example, "37.4,-122.1" gives 37.4 and -122.1.
 * With "37.4" alone, latitude is set before the longitude read throws, so longitude stays 0.0.
 */
fun Meeting.coordinateLocation(): Location {
    val location = Location("")
    try {
        val arrays = coordinate.split(",").dropLastWhile { it.isEmpty() }
        location.latitude = arrays[0].toDouble()
        location.longitude = arrays[1].toDouble()
    } catch (e: Exception) {
    }
    return location
}

/**
 * Uses Location.distanceTo, which returns metres. With no device location, the result is
 * Float.MAX_VALUE, so such a meeting compares as the farthest.
 */
fun Meeting.distanceTo(deviceLocation: Location?): Float {
    return deviceLocation?.let {
        coordinateLocation().distanceTo(it)
    } ?: Float.MAX_VALUE
}

/**
 * Looks only at the current meeting's navMenus, not homeIcons, and takes the label of the first
 * "p_dining" entry. A missing meeting, list, entry or label all yield "Dining Options".
 */
fun dinningTitle():String{
    return GlobalHelper.meeting
        ?.navMenus
        ?.firstOrNull{it.action == "p_dining"}
        ?.label ?: "Dining Options"
}

/**
 * Matches action "p_attendees" or "p_directory". AppConfig.campus_attendee_title is returned both
 * when there is no current meeting and when neither list has a labelled match.
 */
fun peopleTitle():String{
    // A matching home icon label takes precedence over a nav menu label
    return GlobalHelper.meeting?.let { meeting ->
        meeting.homeIcons?.firstOrNull { it.action=="p_attendees" || it.action=="p_directory" }?.label ?: meeting.navMenus?.firstOrNull { it.action=="p_attendees" || it.action=="p_directory" }?.label
            ?: AppConfig.campus_attendee_title
    }?: AppConfig.campus_attendee_title
}

/**
 * Checks navMenus first and then homeIcons for SimpleRouter.P_SCHEDULING.path. A match in either
 * list is enough.
 */
fun Meeting?.hasSpaces(): Boolean {
    this?.let {
        if (it.navMenus?.any { it.action == SimpleRouter.P_SCHEDULING.path } == true) {
            return true
        }
        if (it.homeIcons?.any { it.action == SimpleRouter.P_SCHEDULING.path } == true) {
            return true
        }
    }
    return false
}

/**
 * Needs a non-null meeting, AppConfig.hasSeeBooking enabled, and userLocationSharing explicitly
 * true. A null userLocationSharing gives false.
 */
fun Meeting?.hasSeeBooking():Boolean{
    this ?: return false
    if (!AppConfig.hasSeeBooking){
        return false
    }
    if (userLocationSharing == true){
        return true
    }
    return false
}

/**
 * Once AppConfig.hasAutoCheckIn is on, any value other than exactly "false" counts as enabled,
 * including null, the default "" and "FALSE". For example, a meeting with the default value
 * returns true.
 */
fun Meeting?.useDeskBookingCheckIn():Boolean{
    this ?: return false
    if (!AppConfig.hasAutoCheckIn){
        return false
    }
    if (useDeskBookingCheckIn != "false"){
        return true
    }
    return false
}

/**
 * Takes the current time in the meeting's zone, adds the desk or room limit in days, then applies
 * the max() extension from the common ext package. Inside this receiver, the unqualified limit
 * calls resolve to the Meeting? extensions below.
 */
fun Meeting?.getAdvanceBookingLimitZonedDateTime(isDesk: Boolean = true): ZonedDateTime {
    val now = ZonedDateTime.now(getZoneId())
    return now.plusDays(if (isDesk) getAdvanceBookingLimit() else getAdvanceRoomBookingLimit()).max()
}

/**
 * Parses advanceBookingLimit with toNumber. A result of 0 or less falls back to
 * GlobalHelper.config's limit. For example, a parsed 14 gives 14 days, while a parsed 0 uses the
 * config value.
 */
fun Meeting?.getAdvanceBookingLimit(): Int {
    val limit = this?.advanceBookingLimit.toNumber()
    return if (limit <= 0) GlobalHelper.config.getAdvanceBookingLimit() else limit
}
/**
 * Same fallback rule as the desk limit, applied to advanceRoomBookingLimit and the config's room
 * limit.
 */
fun Meeting?.getAdvanceRoomBookingLimit(): Int {
    val limit = this?.advanceRoomBookingLimit.toNumber()
    return if (limit <= 0) GlobalHelper.config.getAdvanceRoomBookingLimit() else limit
}

/**
 * Same non-positive fallback, applied to displayBookingRoomLimit and the config's display limit.
 */
fun Meeting?.getDisplayBookingRoomLimit(): Int {
    val limit = this?.displayBookingRoomLimit.toNumber()
    return if (limit <= 0)GlobalHelper.config.getDisplayBookingRoomLimit() else limit
}

/**
 * With AppConfig.hasSpacesMeetingTimezoneSupport off, the device zone is always used. Otherwise
 * ZoneId.of parses the meeting's timezone, such as "America/New_York". A null, empty or unknown ID
 * makes it throw, and the catch falls back to the system default.
 */
fun Meeting?.getZoneId(): ZoneId {
    if (!AppConfig.hasSpacesMeetingTimezoneSupport){
        return ZoneId.systemDefault()
    }
    return try {
        val timeZone = this?.timezone
        ZoneId.of(timeZone)
    } catch (e: Exception) {
        e.printStackTrace()
        ZoneId.systemDefault()
    }
}

/**
 * Ignores the receiver entirely and returns AppConfig.hasStartEndTime.
 */
fun Meeting?.hasStartEndTime():Boolean{
    if (!AppConfig.hasStartEndTime){
        return false
    }
    return true
}
