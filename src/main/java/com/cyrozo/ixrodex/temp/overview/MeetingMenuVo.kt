/*
 * Model for one meeting menu entry: a display name, its MenuTag and an image resource, plus
 * mutable visibility and reminder-count values that start as shown and zero. getByTag builds the
 * entry for each known tag and resolves its title through getTitle. toString serialises the entry
 * to JSON.
 */
package com.cyrozo.ixrodex.temp.overview

import com.google.gson.Gson
import com.v6.IxroDex
import com.cyrozo.ixrodex.R

data class MeetingMenuVo(
    val name: String,
    val tag: MenuTag,
    val resId: Int,
    var isShowing: Boolean = true,
    var remindCount: Int = 0
) {
    override fun toString(): String {
        // A new Gson instance is made on each call, and the current isShowing and remindCount
        // values are included in the output.
        return Gson().toJson(this)
    }

    companion object {
        fun getByTag(tag: MenuTag) : MeetingMenuVo {
            // Some tags share an icon: calendar and agenda both use icon_agenda, and attendees and
            // partners both use icon_attendee.
            return when(tag) {
                MenuTag.MENU_CALENDAR-> MeetingMenuVo(getTitle(R.string.calendar), MenuTag.MENU_CALENDAR, R.mipmap.icon_agenda)
                MenuTag.MENU_AGENDA -> MeetingMenuVo(getTitle(R.string.agenda), MenuTag.MENU_AGENDA, R.mipmap.icon_agenda)
                MenuTag.MENU_ATTENDEES -> MeetingMenuVo(getTitle(R.string.attendees), MenuTag.MENU_ATTENDEES, R.mipmap.icon_attendee)
                MenuTag.MENU_PARTNERS -> MeetingMenuVo(getTitle(R.string.partners), MenuTag.MENU_PARTNERS, R.mipmap.icon_attendee)
                MenuTag.MENU_E_CONTENT -> MeetingMenuVo(getTitle(R.string.econtent), MenuTag.MENU_E_CONTENT, R.mipmap.icon_econtent)
                MenuTag.MENU_NEWS -> MeetingMenuVo(getTitle(R.string.news), MenuTag.MENU_NEWS, R.mipmap.icon_news)
                MenuTag.MENU_TRAVEL_LOGISTICS -> MeetingMenuVo(getTitle(R.string.travel), MenuTag.MENU_TRAVEL_LOGISTICS, R.mipmap.icon_travel)
                MenuTag.MENU_SURVEYS -> MeetingMenuVo(getTitle(R.string.Surveys), MenuTag.MENU_SURVEYS, R.mipmap.icon_survey)
                MenuTag.MENU_NOTIFICATION -> MeetingMenuVo(getTitle(R.string.notification), MenuTag.MENU_NOTIFICATION, R.mipmap.icon_notifications)
                MenuTag.MENU_MAP -> MeetingMenuVo(getTitle(R.string.wayfinding), MenuTag.MENU_MAP, R.mipmap.v6_home_wayfind)
                else -> {
                    // Any unlisted tag falls back to an empty name, resource id 0 and MENU_AGENDA,
                    // so the tag alone cannot tell this entry apart from the real agenda entry.
                    MeetingMenuVo("", MenuTag.MENU_AGENDA, 0)
                }
            }
        }

        /**
         * Looks the string up through the application instance, so it needs IxroDex to be set up
         * before any menu entry is built.
         */
        fun getTitle(resId: Int) : String {
            return IxroDex.getApplication().getString(resId)
        }
    }
}
