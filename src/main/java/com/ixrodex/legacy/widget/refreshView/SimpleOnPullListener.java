/*
 * Each of the four callbacks has an empty body, so a subclass can override only onRefreshing and
 * the other three events have no effect.
 */
package com.ixrodex.legacy.widget.refreshView;

/**
 * An OnPullListener that ignores every event; override the ones of interest.
 */
public class SimpleOnPullListener implements OnPullListener {

    @Override
    public void onPullBegin(CoolRefreshView refreshView) {
    }

    @Override
    public void onRefreshing(CoolRefreshView refreshView) {
    }

    @Override
    public void onPullRefreshComplete(CoolRefreshView refreshView) {
    }

    @Override
    public void onReset(CoolRefreshView refreshView) {
    }
}
