/*
 * Wraps one meeting as a search-result row: getContent returns the meeting's name and getMeeting
 * returns the meeting itself, and the layout id is the search meeting layout.
 */
package com.v6.ui.mec.binder;

import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.LayoutItemType;
import com.cyrozo.ixrodex.R;

@ProvideType(typeId = R.layout.v6_item_mec_search_meeting)
public class ResultItemBean implements LayoutItemType {
    private V62Meeting mMeeting;

    public ResultItemBean(V62Meeting meeting) {
        this.mMeeting = meeting;
    }

    public String getContent() {
        return mMeeting.getName();
    }

    public V62Meeting getMeeting() {
        return mMeeting;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_search_meeting;
    }
}
