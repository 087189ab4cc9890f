/*
 * It has one method with no arguments, so a lambda can serve as the listener.
 */
package com.ixrodex.legacy.widget.recyclerView;

/**
 * Called when the user pulls an IRecyclerView down past its refresh header and lets go.
 */
public interface OnRefreshListener {
    void onRefresh();
}
