/*
 * Wraps one campus meeting as a tree row whose layout id, item_mec_campus, is the same one
 * CampusBinder returns, so that binder can cast node content to this type.
 */
package com.v6.ui.mec.binder;

import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.LayoutItemType;
import com.cyrozo.ixrodex.R;

public class CampusBean implements LayoutItemType {
    private V62Meeting mMeeting;

    public CampusBean(V62Meeting meeting) {
        this.mMeeting = meeting;
    }

    public V62Meeting getMeeting() {
        return mMeeting;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mec_campus;
    }
}
