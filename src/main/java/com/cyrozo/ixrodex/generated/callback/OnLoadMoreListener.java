/*
 * Turns a load-more event into a call on a shared Listener, passing the sourceId fixed at
 * construction so one listener can serve several sources.
 */
package com.cyrozo.ixrodex.generated.callback;

public final class OnLoadMoreListener implements com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnLoadMore(int sourceId);
    }

    public OnLoadMoreListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onLoadMore() {
        this.mListener._internalCallbackOnLoadMore(this.mSourceId);
    }
}
