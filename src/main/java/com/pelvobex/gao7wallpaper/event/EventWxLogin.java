/*
 * Event carrying a WxLoginEntity to subscribers; the no-arg constructor leaves it null until
 * setWxLoginEntity is called, so readers must handle null.
 */
package com.pelvobex.gao7wallpaper.event;

import com.pelvobex.gao7wallpaper.bean.WxLoginEntity;

public class EventWxLogin {
    private WxLoginEntity wxLoginEntity;

    public EventWxLogin(WxLoginEntity wxLoginEntity) {
        this.wxLoginEntity = wxLoginEntity;
    }

    public EventWxLogin() {

    }

    public WxLoginEntity getWxLoginEntity() {
        return wxLoginEntity;
    }

    public void setWxLoginEntity(WxLoginEntity wxLoginEntity) {
        this.wxLoginEntity = wxLoginEntity;
    }
}
