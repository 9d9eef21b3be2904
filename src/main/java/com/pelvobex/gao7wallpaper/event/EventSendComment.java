/*
 * Event that, when its flag is true, makes AlbumCommontFragment reset to page 0 and reload
 * comments; a null flag would throw there on unboxing.
 */
package com.pelvobex.gao7wallpaper.event;

public class EventSendComment {
    private Boolean isRefreshComment = false;

    public EventSendComment(Boolean isRefreshComment) {
        this.isRefreshComment = isRefreshComment;
    }

    public Boolean getRefreshComment() {
        return isRefreshComment;
    }

    public void setRefreshComment(Boolean refreshComment) {
        isRefreshComment = refreshComment;
    }
}
