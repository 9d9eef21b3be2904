package com.pelvobex.gao7wallpaper.bean;

/**
 * A user shown by avatar and name only.
 */
public class SimpleAuthorInfo {

    private String userName;
    private String profileURL;

    public String getUserName() {
        return userName;
    }

    public String getProfileURL() {
        return profileURL;
    }
}
