/*
 * A single-method interface, so a lambda can implement it.
 */
package com.ixrodex.legacy.widget.recyclerView;

/**
 * Called when an IRecyclerView is scrolled to its end, or its load-more error is tapped.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
