/*
 * Supplies this app's values for the settings that BasicConfiguration declares: fixed feature
 * flags for login, tabs, filters, maps and social sign-in, plus one method that fills in the
 * shared title bar setup. Every member is an override, so the base class and its readers decide
 * how each value is used, and this object only picks the values.
 */
package com.ixrodex

import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.basic.BusinessApp
import com.melvetix.common.ext.TextCase
import com.melvetix.common.ext.dimen
import com.melvetix.widget.title.TitleGlobal

object AppConfig: BasicConfiguration() {

    /** Title */
    override val IS_CAPITAL_BTN: Boolean = true
    override val TITLE_CASE = TextCase.Firstcase
    /**
     * This reads TITLE_CASE through its getter, so it must stay declared below TITLE_CASE. If it
     * were moved above, it would read the field before it is set and get null.
     */
    override val BUTTON_CASE = TITLE_CASE

    /**
     * This changes the shared TitleGlobal.mTitleConfig in place and returns that same object, so
     * the background, sizes and cases set here apply to everything using that config.
     * BusinessApp.instance() must already exist for the dimen lookups.
     */
    override fun initGlobalTitleBar(): TitleGlobal.Configuration {
        val config = TitleGlobal.mTitleConfig
        config.backgroundRes = R.color.main_title_background
        config.mainTitleSize = dimen(BusinessApp.instance(), R.dimen.dp_15)
        config.minorTitleSize = dimen(BusinessApp.instance(), R.dimen.dp_12)
        config.mainTitleCase = TITLE_CASE
        config.minorTitleCase = TITLE_CASE
        return config
    }

    /** Tab */
    override val IS_HAS_SHARE2MEMBER: Boolean = true


    /** Login */
    override val IS_USE_GUEST_MODE = false
    override val HAS_CHECK_LOGIN_UI = true
    override val IS_USE_SKIP_REGION = true

    /** Twitter */
    override val hasTwitter = false
    override val TWEET_KEY = "YOUR_TWEET_KEY"
    override val TWEET_SECRET = "YOUR_TWEET_SECRET"

    /** LinkdIn */
    override val hasLinkedIn = false
    override val linkedinClientId = "YOUR_LINKEDIN_CLIENT_ID"
    override val linkedinSecretKey= "YOUR_LINKEDIN_SECRET_KEY"

    /** SpaceCampus */
    override val SPACES_CAMPUS_ITEM_VISIBLE = false

    /** Filter */
    override val IS_MULTI_SELECT_FILTER = true
    override val IS_MULTI_SELECT_ONE_COLUMN = true
    override val HOME_CONTENT_FILTER_MODE = BasicConfiguration.HomeContentFilter.FILTER_TYPE

    /** Location */
    override val IS_USE_LIVE_MAP = true
    override val allowLocation = true

    override val MMapEditorToken: String = "YOUR_MAP_EDITOR_TOKEN"
    override val useMist = false
    override val coverDesksByRooms= true
    override val useGoogleMapWebInMeridianMap = true
    override val INTERNAL_MAIL = arrayOf<String>()

    override val IS_HIDE_PREFERENCES_DESCRIPTION = false
    override val isCampusOverviewFullImage = false

    /**
     * This is declared var, unlike the other members, so callers may replace this title while the
     * app runs.
     */
    override var campus_attendee_title = "People"

    override val slideMenuMeetingIcon = "#01a982"
    override val campusOverViewIcon = "#01a982"

    override val allowBackgroundLocation = false

    override val showLessItemInAttendeeHome = true

    override val hasGlobalDirectory = true

    override val useApiV2 = true

    override val hasMecSelector = true

    override val hasGdUserAttributes = false

    override val hasSeeBooking = true

    override val usingLoginButtonAfterSplash = true
}
