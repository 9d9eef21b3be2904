/*
 * Event holding one refresh flag; the only constructor assigns it, so the true initializer never
 * survives construction.
 */
package com.pelvobex.gao7wallpaper.event;

public class EventRefreshHistory {
    Boolean isRefresh = true;

    public EventRefreshHistory(Boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public Boolean getRefresh() {
        return isRefresh;
    }

    public void setRefresh(Boolean refresh) {
        isRefresh = refresh;
    }
}
