package com.v6.widget.refreshView;

/**
 * A pull listener that does nothing; override the callbacks needed.
 */
public class SimpleOnPullListener implements CoolRefreshView.OnPullListener {

    @Override
    public void onRefreshing(CoolRefreshView refreshView) {
    }
}
