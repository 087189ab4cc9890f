package com.v6.widget.refreshView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container: pulling its content down starts refreshing and tells the pull
 * listeners; the screen stops the indicator with setRefreshing(false) when its data is back.
 */
public class CoolRefreshView extends SwipeRefreshLayout {

    public interface OnPullListener {
        void onRefreshing(CoolRefreshView refreshView);
    }

    private final List<OnPullListener> mListeners = new ArrayList<>();

    public CoolRefreshView(Context context) {
        this(context, null);
    }

    public CoolRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            for (OnPullListener listener : new ArrayList<>(mListeners)) {
                listener.onRefreshing(this);
            }
        });
    }

    public void addOnPullListener(OnPullListener listener) {
        mListeners.add(listener);
    }

    /** Same as isRefreshing(), for callers that use the property name "refreshing". */
    public boolean getRefreshing() {
        return isRefreshing();
    }
}
