/*
 * Event with two flags, both false by default; the one-argument constructor sets only refreshInfo,
 * so requestInfo can become true only through its setter after construction.
 */
package com.pelvobex.gao7wallpaper.event;

public class EventRefreshUserInfo {
    private Boolean requestInfo = false;
    private Boolean refreshInfo = false;

    public EventRefreshUserInfo() {
    }

    public EventRefreshUserInfo(Boolean refreshInfo) {
        this.refreshInfo = refreshInfo;
    }

    public Boolean getRefreshInfo() {
        return refreshInfo;
    }

    public void setRefreshInfo(Boolean refreshInfo) {
        this.refreshInfo = refreshInfo;
    }

    public Boolean getRequestInfo() {
        return requestInfo;
    }

    public void setRequestInfo(Boolean requestInfo) {
        this.requestInfo = requestInfo;
    }
}
