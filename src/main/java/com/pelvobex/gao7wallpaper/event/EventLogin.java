/*
 * Event object pairing a user record with a login flag; the flag starts false and the user info
 * stays null until set.
 */
package com.pelvobex.gao7wallpaper.event;

import com.pelvobex.gao7wallpaper.bean.UdbUserInfo;

/**
 * 登陆相关的event
 */
public class EventLogin {
    private UdbUserInfo userInfo;
    private Boolean isLogin = false;

    public UdbUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UdbUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public Boolean getLogin() {
        return isLogin;
    }

    public void setLogin(Boolean login) {
        isLogin = login;
    }
}
