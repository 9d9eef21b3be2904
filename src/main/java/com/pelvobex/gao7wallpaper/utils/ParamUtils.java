package com.pelvobex.gao7wallpaper.utils;

import com.pelvobex.gao7wallpaper.BuildConfig;
import com.pelvobex.gao7wallpaper.bean.UdbUserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ParamUtils {

    /**
     * The JPush registration id, set by MainFragment once JPush has one.
     */
    public static String JGID = "";

    /**
     * The User-Agent1 header of every request:
     * uid=&lt;userId&gt;&amp;token=&lt;UserIDSignature&gt;&amp;ver=&lt;versionName&gt;&amp;jgid=&lt;JGID&gt;,
     * each value URL-encoded (UTF-8). Signed out, uid is 0 and token is empty.
     */
    public static String getUserAgentString() {
        UdbUserInfo udbUserInfo = UserHelper.getInstance().getUdbUserInfo();
        boolean login = UserHelper.getInstance().userIsLogin();
        return "uid=" + (login ? udbUserInfo.getUserID() : 0)
                + "&token=" + encode(login ? udbUserInfo.getUserIDSignature() : "")
                + "&ver=" + encode(BuildConfig.VERSION_NAME)
                + "&jgid=" + encode(JGID);
    }

    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
