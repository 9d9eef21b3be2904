package com.pelvobex.gao7wallpaper.bean;

/**
 * The update offer inside GsonUpdate. isButtonOpen true means the update is forced; md5 is the
 * downloaded file's expected MD5.
 */
public class UpdateInfo {

    private String ver;
    private boolean isButtonOpen;
    private String content;
    private String url;
    private String md5;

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

    public String getMd5() {
        return md5;
    }
}
