/*
 * Pairs a show flag with an UpdateInfo payload; both start null.
 */
package com.pelvobex.gao7wallpaper.bean;

public class GsonUpdate {



    /**
     * Boxed Boolean, so getShow can return null, and unboxing that in a boolean test throws.
     */
    private Boolean isShow;

    private UpdateInfo updateInfo;

    public Boolean getShow() {
        return isShow;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }

    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

}
