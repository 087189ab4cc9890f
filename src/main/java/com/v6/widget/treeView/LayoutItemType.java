package com.v6.widget.treeView;

/**
 * Content of a tree row: the layout the row is drawn with, which also picks the binder.
 */
public interface LayoutItemType {
    int getLayoutId();
}
