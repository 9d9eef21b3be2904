package com.pelvobex.gao7wallpaper.bean;

/**
 * The QQ SDK's login answer. Keys keep the SDK's underscores; expires_time is a long because the
 * SDK sends it as a millisecond timestamp.
 */
public class GsonQQLogin {

    private String openid;
    private String access_token;
    private long expires_time;

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_time() {
        return expires_time;
    }
}
