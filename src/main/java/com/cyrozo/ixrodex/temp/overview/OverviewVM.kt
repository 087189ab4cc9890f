/*
 * Keeps observable title, date, location and menu fields for the overview screen, and render fills
 * them from one meeting. Location is set in layers: first from the venue, then replaced by
 * meetingSubtitle2, then by meetingSubtitle1, so the last non-empty value wins. renderMenu builds
 * the ordered menu list from the meeting's flags and AppConfig.
 */
package com.cyrozo.ixrodex.temp.overview

import android.text.TextUtils

import androidx.databinding.ObservableField

import pellara.widget.utils.CAppTime

import com.ixrodex.AppConfig
import com.orhanobut.logger.Logger
import com.v6.BaseViewModel
import com.v6.ui.test.V62Meeting
import com.v6.utils.DataConvert

class OverviewVM : BaseViewModel() {
    var title: ObservableField<String> = ObservableField("")
    var date: ObservableField<String> = ObservableField("")
    var location: ObservableField<String> = ObservableField("")
    var menuData: ObservableField<List<MeetingMenuVo>> = ObservableField()

    fun render(meeting: V62Meeting) {
        date.set(CAppTime.covertToDuration(meeting.startTime, meeting.endTime))
        location.set(DataConvert.getLocation(meeting.venue))
        // The order of these checks sets the priority: when both subtitles are non-empty,
        // subtitle1 is applied last and is the one kept.
        if (!TextUtils.isEmpty(meeting.meetingSubtitle2)) {
            location.set(meeting.meetingSubtitle2)
        }
        if (!TextUtils.isEmpty(meeting.meetingSubtitle1)) {
            location.set(meeting.meetingSubtitle1)
        }

        menuData.set(renderMenu(meeting))
    }

    /**
     * 首页菜单：
     * //Special Meeting显示'日历'、'合作伙伴'，否则显示'日程'、'参会者'；然后是'E-Content'
     * //如果新闻的tab有数据，就直接显示，否则就显示'Travel & Logistics'
     * //如果GL的数据存在(先判断下GL是否启用，再判断有效性)则显示：地图、调查；如果不存在：则显示：调查、通知
     */
    private fun renderMenu(meeting: V62Meeting): List<MeetingMenuVo> {
        val rlt: ArrayList<MeetingMenuVo> = ArrayList()
        val isSpecialMeeting = meeting.isSpecialEvent
        val isHaveTL = meeting.isDisplayTravelAndLogisitics
        // feedStatus must be non-null here, or the !! throws.
        val news = meeting.feedStatus!!.isNews
        // The map needs the config flag on, a non-empty buildId and a wayfindingId that is neither
        // empty nor "0".
        val displayMap = (AppConfig.IS_USE_LIVE_MAP && !TextUtils.isEmpty(meeting.buildId)
                && !TextUtils.isEmpty(meeting.wayfindingId) && !("0" == meeting.wayfindingId))

        if (isSpecialMeeting) {
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_CALENDAR))
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_PARTNERS))
        } else {
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_AGENDA))
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_ATTENDEES))
        }

        rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_E_CONTENT))
        // News takes precedence over travel and logistics, and when neither applies this slot is
        // left out. Example: a special meeting with no news, TL enabled and a map gives calendar,
        // partners, e-content, travel, map, surveys.
        if (news) {
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_NEWS))
        } else if (isHaveTL) {
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_TRAVEL_LOGISTICS))
        }

        if (displayMap) {
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_MAP))
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_SURVEYS))
        } else {
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_SURVEYS))
            rlt.add(MeetingMenuVo.getByTag(MenuTag.MENU_NOTIFICATION))
        }

        Logger.d("Menu size : " + rlt.size)

        // The branches above always produce 5 or 6 items. This check only logs and still returns
        // the list.
        if (rlt.size > 6) {
            Logger.e("some thing mistake on render Home Menu,menu size can bot larger than 6!")
        }

        return rlt
    }
}
