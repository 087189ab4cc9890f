/*
 * Carries a section heading for the meeting list; MeetingTypeViewBinder reads it through getTitle,
 * and both share the same layout id.
 */
package com.v6.ui.mec.binder;

import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;
import com.cyrozo.ixrodex.R;

@ProvideType(typeId = R.layout.v6_item_mec_meeting_type)
public class MeetingTypeBean implements LayoutItemType {

    private String mTitle = "Sample Campus Center";

    public MeetingTypeBean(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_meeting_type;
    }
}
