package com.ixrodex.widget.treeView;

import androidx.annotation.LayoutRes;

/**
 * What a tree row shows: the layout its binder inflates.
 */
public interface LayoutItemType {
    @LayoutRes
    int getLayoutId();
}
