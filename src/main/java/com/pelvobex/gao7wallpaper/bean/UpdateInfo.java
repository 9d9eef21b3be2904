package com.pelvobex.gao7wallpaper.bean;

/**
 * The update offer inside GsonUpdate. isButtonOpen true means the update is forced.
 */
public class UpdateInfo {

    private String ver;
    private boolean isButtonOpen;
    private String content;
    private String url;

    public String getVer() {
        return ver;
    }

    public boolean getIsButtonOpen() {
        return isButtonOpen;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
