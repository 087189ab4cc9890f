/*
 * Copies the current meeting's navMenus, or nothing without a meeting, into a new list, so the
 * cxMock.slideMenuDevHelp call in the constructor can change mData without changing the meeting's
 * own list.
 */
package com.ixrodex.slidemenu.meeting

import com.ixrodex.main.source.meetings.entities.HomeIcons
import com.ixrodex.mock.cxMock
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity

/**
 * The entries of the meeting's side menu: the meeting's own menu (navMenus), then whatever the
 * build's debug hooks add.
 */
class SlideMenuMeetingSource(basicActivity: BasicActivity) {

    val mData: ArrayList<HomeIcons> = ArrayList(GlobalHelper.meeting?.navMenus ?: arrayListOf())

    init {
        cxMock.slideMenuDevHelp(basicActivity, mData)
    }
}
