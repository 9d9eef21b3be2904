/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh.layout.api, not
 * served by any registry), written from the app's callers only (view/RefreshView). Implemented by a
 * View that SmartRefreshLayout.setRefreshHeader puts above the content.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    /**
     * The pull-down state moved from oldState to newState.
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    /**
     * The refresh was finished; returns how many milliseconds the header stays before it is put
     * away.
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
