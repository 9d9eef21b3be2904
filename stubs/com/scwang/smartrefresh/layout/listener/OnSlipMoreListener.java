/*
 * Stand-in for the OnSlipMoreListener of the SmartRefreshLayout 1.x build the app used
 * (com.scwang.smartrefresh.layout.listener, not served by any registry), written from the app's
 * callers only (AlbumPaperFragment).
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnSlipMoreListener {

    /**
     * The content, already at its bottom, was pulled up past the footer and released; call
     * finishLoadMore when done.
     */
    void onMoveBottom();
}
