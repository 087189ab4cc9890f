package com.ixrodex.legacy.widget.refreshView;

/**
 * Told about the pull-to-refresh of a CoolRefreshView.
 */
public interface OnPullListener {

    /** The user started pulling the content down. */
    void onPullBegin(CoolRefreshView refreshView);

    /** The pull went far enough: the refresh starts. */
    void onRefreshing(CoolRefreshView refreshView);

    /** The refresh ended (setRefreshing(false)). */
    void onPullRefreshComplete(CoolRefreshView refreshView);

    /** The content is back in its place. */
    void onReset(CoolRefreshView refreshView);
}
