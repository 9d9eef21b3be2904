/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshState (com.scwang.smartrefresh.layout.constant, not
 * served by any registry), written from the app's callers only (view/RefreshView): the states that
 * SmartRefreshLayout reports to its header and footer.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** Nothing is pulled. */
    None,
    /** Pulled down less than the header height. */
    PullDownToRefresh,
    /** Pulled down far enough; releasing refreshes. */
    ReleaseToRefresh,
    /** Released after ReleaseToRefresh; Refreshing follows. */
    RefreshReleased,
    /** The refresh listener was called; lasts until finishRefresh. */
    Refreshing,
    /** The footer's load-more was fired; lasts until finishLoadMore. */
    Loading
}
