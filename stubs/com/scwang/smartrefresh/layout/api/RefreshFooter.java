/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh.layout.api, not
 * served by any registry), written from the app's callers only (AlbumPaperFragment passes one to
 * SmartRefreshLayout.setRefreshFooter). Implemented by a View that SmartRefreshLayout puts below the
 * content; it hears the same two calls as a RefreshHeader.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    /**
     * The load-more state moved from oldState to newState (RefreshState.Loading, then None).
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * The load-more was finished; returns how many milliseconds the footer stays before it is put
     * away.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
