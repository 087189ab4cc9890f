// Stands in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh.layout.constant, not served).
package com.scwang.smartrefresh.layout.constant;

/**
 * Fewer states than the library, which also has released, finish and two-level states.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
