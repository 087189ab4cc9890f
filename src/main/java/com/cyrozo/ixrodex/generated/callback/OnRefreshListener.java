/*
 * Forwards a refresh event to a shared Listener with the sourceId given at construction, so one
 * listener can tell its refresh sources apart.
 */
package com.cyrozo.ixrodex.generated.callback;

public final class OnRefreshListener implements com.ixrodex.legacy.widget.recyclerView.OnRefreshListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnRefresh(int sourceId);
    }

    public OnRefreshListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        this.mListener._internalCallbackOnRefresh(this.mSourceId);
    }
}
