/*
 * Holds whether a search returned matches, for the search header row; the flag is fixed at
 * construction, and ResultHeadBinder hands the whole bean to the layout's binding.
 */
package com.v6.ui.mec.binder;

import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.treeView.LayoutItemType;
import com.cyrozo.ixrodex.R;

@ProvideType(typeId = R.layout.v6_item_mec_search_header)
public class ResultHeadBean implements LayoutItemType {

    private boolean isHasResult = false;

    public ResultHeadBean(boolean hasReult) {
        this.isHasResult = hasReult;
    }

    public boolean hasResult() {
        return isHasResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_search_header;
    }

}
