/*
 * Holds the community meetings for one tree row titled COMMUNITIES, sharing its layout id with
 * CommunityViewBinder.
 */
package com.v6.ui.mec.binder;

import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.LayoutItemType;
import com.cyrozo.ixrodex.R;

import java.util.ArrayList;
import java.util.List;

@ProvideType(typeId = R.layout.v6_item_mec_community)
public class CommunityBean implements LayoutItemType {

    private List<V62Meeting> mList;
    private static final String mTitle = "COMMUNITIES";

    public CommunityBean(List<V62Meeting> list) {
        this.mList = list;
    }

    public List<V62Meeting> getCommunityList() {
        // A null list becomes a new empty list, so callers can loop without a null check; items
        // added to that empty list are not kept.
        return mList == null ? new ArrayList<V62Meeting>() : mList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_community;
    }

    public String getTitle() {
        return mTitle;
    }
}
