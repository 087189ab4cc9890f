/*
 * Holds the build-wide settings that AppConfig overrides and builds every server URL from
 * END_POINT. apiUrl resolves the address afresh on each call. The meta-data lookup goes through
 * BusinessApp.instance() and is cached once found. getUrlBuilder, getImageUrl and getFileUrl all
 * join paths onto END_POINT, so overriding END_POINT redirects all of them. The rest are open
 * flags and values read by the features, with initGlobalTitleBar left to the subclass.
 */
package com.ixrodex.basic

import android.app.Application
import android.content.pm.PackageManager
import com.ixrodex.CxTracking
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.ext.TextCase
import com.melvetix.widget.title.TitleGlobal
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File

/**
 * The app's settings: the server address and the switches of each feature. AppConfig overrides
 * the values of this build.
 *
 * The server address comes from one setting, read in this order: the system property
 * [API_URL_PROPERTY], the application's meta-data [API_URL_META_DATA] in the manifest, then
 * [DEFAULT_API_URL] (a server on this machine).
 */
abstract class BasicConfiguration {

    companion object {
        const val API_URL_PROPERTY = "ixrodex.api.url"
        const val API_URL_META_DATA = "com.ixrodex.API_URL"
        const val DEFAULT_API_URL = "http://127.0.0.1:8080"

        /**
         * Cache of the meta-data value; only a non-blank value is stored, so a missing entry is
         * looked up again on every call.
         */
        private var metaDataUrl: String? = null

        /**
         * The server address without a trailing slash. The system property is read on each call
         * so a start or a test can point the app at its server at any time.
         */
        @JvmStatic
        fun apiUrl(): String {
            // A blank property counts as unset and falls through to the meta-data.
            val url = System.getProperty(API_URL_PROPERTY)?.takeIf { it.isNotBlank() }
                ?: metaDataUrl()
                ?: DEFAULT_API_URL
            // Surrounding spaces and every trailing slash are removed, so paths can be appended
            // with a leading slash: a value ending in "/api//" ends in "/api".
            return url.trim().trimEnd('/')
        }

        private fun metaDataUrl(): String? {
            metaDataUrl?.let { return it }
            // Any failure, including instance() throwing before the application exists, yields
            // null and so the default address.
            return try {
                val app: Application = BusinessApp.instance()
                app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                    .metaData?.getString(API_URL_META_DATA)?.takeIf { it.isNotBlank() }
                    ?.also { metaDataUrl = it }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * The two ways home content can be filtered, chosen through HOME_CONTENT_FILTER_MODE.
     */
    enum class HomeContentFilter {
        FILTER_TYPE,
        NEWS_FILTERS
    }

    /** Server */
    open val END_POINT: String
        get() = apiUrl()

    /**
     * A builder for a server path such as "/m/poll/", to which callers add query parameters.
     */
    fun getUrlBuilder(path: String): HttpUrl.Builder {
        // A missing leading slash is added, so "m/poll/" and "/m/poll/" give the same URL.
        val p = if (path.startsWith("/")) path else "/$path"
        // toHttpUrl throws IllegalArgumentException when END_POINT plus the path is not a valid
        // http or https URL.
        return (END_POINT + p).toHttpUrl().newBuilder()
    }

    /**
     * A full URL for an image the server names by a relative path; a full URL is kept as it is.
     */
    fun getImageUrl(path: String?): String {
        // Null or empty yields an empty string rather than the bare server address.
        if (path.isNullOrEmpty()) return ""
        // The scheme check is case-sensitive; only these two lowercase prefixes pass through
        // unchanged.
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        // Exactly one slash joins the two parts: "/img/a.png" and "img/a.png" both give END_POINT
        // + "/img/a.png".
        return END_POINT + "/" + path.trimStart('/')
    }

    /**
     * A full URL for a file the server names by a relative path; a full URL is kept as it is.
     */
    fun getFileUrl(path: String?): String = getImageUrl(path)

    /**
     * The folder for temporary files (photos picked or compressed before upload).
     */
    fun TEMP_FILES_DIR(): String {
        // Needs BusinessApp to be created first, since instance() throws before that.
        val dir = File(BusinessApp.instance().cacheDir, "temp_files")
        // Created on each call when missing, so the folder may be deleted between uses.
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }

    /**
     * Runs lock for a profile field group ("base", "phone", ...) that this build does not let the
     * user edit. No group is locked unless a build lists it in [lockedProfileFields].
     */
    fun lockeProfile(type: String, lock: () -> Unit) {
        // Exact, case-sensitive match of type against the array; the lock callback runs at most
        // once per call.
        if (lockedProfileFields.contains(type)) lock()
    }

    /**
     * Empty, so by default lockeProfile never runs its callback.
     */
    open val lockedProfileFields: Array<String> = arrayOf()

    /** Title */
    open val IS_CAPITAL_TITLE: Boolean = false
    open val IS_CAPITAL_BTN: Boolean = false
    open val TITLE_CASE: TextCase = TextCase.Firstcase
    open val BUTTON_CASE: TextCase = TextCase.Firstcase
    /**
     * BusinessApp.onCreate calls this through AppConfig, after Infrastructure.init and
     * CxMetrics.init.
     */
    abstract fun initGlobalTitleBar(): TitleGlobal.Configuration

    /** Tab */
    open val IS_HAS_SHARE2MEMBER: Boolean = false
    open val IS_HAS_FOLLOWERS: Boolean = false
    open val IS_HIDE_PROMOTIONS: Boolean = false
    open val IS_SHOW_REFRESH_TIPS: Boolean = false

    /** Login */
    open val IS_USE_GUEST_MODE: Boolean = false
    open val HAS_CHECK_LOGIN_UI: Boolean = true
    open val IS_USE_SKIP_REGION: Boolean = false
    open val loginTermOfUseHasUnderline: Boolean = false
    open val isCustomTabSSO: Boolean = false
    open val usingLoginButtonAfterSplash: Boolean = false
    open val useSupperRootChecking: Boolean = false

    /** Social */
    open val hasFaceBook: Boolean = false
    open val hasTwitter: Boolean = false
    open val TWEET_KEY: String = ""
    open val TWEET_SECRET: String = ""
    open val hasLinkedIn: Boolean = false
    open val linkedinClientId: String = ""
    open val linkedinSecretKey: String = ""

    /** Tracking besides Firebase; none unless a build sets one. */
    open val otherTracking: CxTracking = object : CxTracking {
        // Every method does nothing, so callers can track without checking whether a build
        // supplied a tracker.
        override fun init(ctx: Application) {}
        override fun track(eventKey: String, eventName: String, name: String?, addition1: String?, addition2: String?, addition3: String?) {}
        override fun viewPage(name: String?, addition1: String?, addition2: String?, addition3: String?) {}
        override fun startCollect(activity: BasicActivity) {}
        override fun puaseCollect() {}
    }

    /** Home, menu and filters */
    open val SPACES_CAMPUS_ITEM_VISIBLE: Boolean = true
    open val IS_MULTI_SELECT_FILTER: Boolean = false
    open val IS_MULTI_SELECT_ONE_COLUMN: Boolean = false
    open val HOME_CONTENT_FILTER_MODE: HomeContentFilter = HomeContentFilter.NEWS_FILTERS
    open val IS_HIDE_PREFERENCES_DESCRIPTION: Boolean = false
    open val isCampusOverviewFullImage: Boolean = false
    /**
     * A var, unlike the settings around it, so the title can be changed while the app runs.
     */
    open var campus_attendee_title: String = "Attendees"
    open val slideMenuMeetingIcon: String = ""
    open val campusOverViewIcon: String = ""
    open val hideSlideMenuIcons: Boolean = false
    open val user9Icon: Boolean = false
    open val hasThecxappLogo: Boolean = false
    open val hasThecxappDomain: Boolean = false
    open val usingNewEvent: Boolean = false
    open val INTERNAL_MAIL: Array<String> = arrayOf()

    /** People */
    open val showLessItemInAttendeeHome: Boolean = false
    open val hasGlobalDirectory: Boolean = false
    open val hasGdUserAttributes: Boolean = false
    open val hasOrgStructureApi: Boolean = false
    open val useRecruiterMode: Boolean = false
    open val useSocialMapping: Boolean = false

    /** Location and maps */
    open val IS_USE_LIVE_MAP: Boolean = false
    open val allowLocation: Boolean = false
    open val allowBackgroundLocation: Boolean = false
    open val MMapEditorToken: String = ""
    open val useMist: Boolean = false
    open val useGoogleMapWebInMeridianMap: Boolean = false
    open val includeJBMap: Boolean = false
    open val usingGeoFenceFeature: Boolean = false

    /** Spaces */
    open val coverDesksByRooms: Boolean = false
    open val hasSeeBooking: Boolean = false
    open val hasDelegateBook: Boolean = false
    open val hasAutoCheckIn: Boolean = false
    open val hasSensors: Boolean = false
    open val hasSpacesCrowded: Boolean = false
    open val hasSpacesMeetingTimezoneSupport: Boolean = false
    open val hasStartEndTime: Boolean = false
    open val hasAvailableMap9hrs: Boolean = false
    open val hasDirection2AvailableMap: Boolean = false
    open val hasMapHeaderBanner: Boolean = false
    open val spaceShowLess15M: Boolean = false
    open val spacesShowRoomButton: Boolean = true
    open val showDeskInfoOnAvailableMap: Boolean = false
    open val bookedLink2ExternalBrowser: Boolean = false
    /** Days ahead that a desk or room may be booked when the server config gives none. */
    open val defaultAdvanceBookingLimit: Int = 14
    open val advanceRoomBookingLimit: Int = 14

    /** Server API */
    open val useApiV2: Boolean = false
    open val hasMecSelector: Boolean = false
}
