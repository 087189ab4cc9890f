/*
 * Adapts one meeting for a list row, exposing its name, description, client logo and two
 * subtitles. What the subtitles show depends on a today flag, which starts false and changes only
 * through setToday.
 */
package com.v6.ui.mec.binder;

import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.LayoutItemType;
import com.cyrozo.ixrodex.R;

@ProvideType(typeId = R.layout.v6_item_mec_meeting)
public class MeetingItemBean implements LayoutItemType {

    private V62Meeting mMeeting;
    private boolean mIsToday = false;

    public MeetingItemBean(V62Meeting meeting) {
        this.mMeeting = meeting;
    }

    public boolean isToday() {
        return mIsToday;
    }

    public void setToday(boolean today) {
        mIsToday = today;
    }

    public String getTitle() {
        return mMeeting.getName();
    }

    public String getDescription() {
        return mMeeting.getDescription();
    }

    public String getSubTitle1() {
        // When today, the first line shows the meeting's second subtitle and the second line is
        // empty; otherwise they show subtitle one, then subtitle two.
        if (isToday()) {
            return mMeeting.getMeetingSubtitle2();
        } else {
            return mMeeting.getMeetingSubtitle1();
        }

    }

    public String getSubTitle2() {
        if (isToday()) {
            return "";
        } else {
            return mMeeting.getMeetingSubtitle2();
        }
    }

    public String getImage() {
        return mMeeting.getClientLogo();
    }

    public V62Meeting getMeeting() {
        return mMeeting;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_meeting;
    }


}
