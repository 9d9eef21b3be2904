/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api, not
 * served by any registry), written from the app's callers only: the app names it as the argument of
 * OnRefreshListener.onRefresh and of RefreshView's callbacks and calls nothing on it.
 * SmartRefreshLayout implements it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
