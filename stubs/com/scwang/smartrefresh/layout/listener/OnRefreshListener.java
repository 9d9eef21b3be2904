/*
 * Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (com.scwang.smartrefresh.layout.listener,
 * not served by any registry), written from the app's callers only.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /**
     * The content was pulled down past the header and released; call finishRefresh when done.
     */
    void onRefresh(RefreshLayout refreshLayout);
}
