/*
 * A SwipeRefreshLayout that passes its single refresh callback, and the end of each refresh, on to
 * a list of OnPullListeners.
 */
package com.ixrodex.legacy.widget.refreshView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull to refresh around one content view: pulling the content down past the trigger shows the
 * spinner and tells the pull listeners to refresh; setRefreshing(false) ends it and tells them
 * the refresh is complete.
 */
public class CoolRefreshView extends SwipeRefreshLayout {

    private final List<OnPullListener> listeners = new ArrayList<>();

    public CoolRefreshView(Context context) {
        this(context, null);
    }

    public CoolRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            // SwipeRefreshLayout reports only the moment a pull triggers, so onPullBegin and
            // onRefreshing reach each listener together here. The loop runs over a copy, so a
            // listener may add or remove listeners from inside its callback.
            for (OnPullListener l : new ArrayList<>(listeners)) {
                l.onPullBegin(this);
                l.onRefreshing(this);
            }
        });
    }

    public void addOnPullListener(OnPullListener listener) {
        listeners.add(listener);
    }

    public void removeOnPullListener(OnPullListener listener) {
        listeners.remove(listener);
    }

    /** Same as isRefreshing(), for callers that use the property name "refreshing". */
    public boolean getRefreshing() {
        return isRefreshing();
    }

    /**
     * true shows the spinner (the listeners are not asked to refresh again); false ends the
     * refresh and tells the listeners.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        // The old state is read before the super call, which changes it.
        boolean was = isRefreshing();
        super.setRefreshing(refreshing);
        // Only a change from refreshing to idle notifies the listeners. Calling
        // setRefreshing(false) while idle, or setRefreshing(true), tells nobody.
        if (was && !refreshing) {
            for (OnPullListener l : new ArrayList<>(listeners)) {
                l.onPullRefreshComplete(this);
                l.onReset(this);
            }
        }
    }
}
