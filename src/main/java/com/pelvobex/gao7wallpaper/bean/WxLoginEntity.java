/*
 * A read-only holder with no setters or constructor, only getters for the four token fields.
 */
package com.pelvobex.gao7wallpaper.bean;

/**
 * WeChat's oauth2/access_token answer. Keys keep WeChat's underscores.
 */
public class WxLoginEntity {

    private String access_token;
    /**
     * As in OAuth 2.0, this is a lifetime in seconds, not a timestamp.
     */
    private int expires_in;
    private String refresh_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }
}
