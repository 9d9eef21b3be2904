/*
 * Event carrying two independent flags that tell subscribers whether to reload liked papers and
 * liked albums; both start false, so the no-arg constructor asks for neither.
 */
package com.pelvobex.gao7wallpaper.event;

public class EventRefreshAuthorLike {
    Boolean isRefreshLikePaper = false;
    Boolean isRefreshLikeAlbum = false;

    public EventRefreshAuthorLike() {
    }

    public EventRefreshAuthorLike(Boolean isRefreshLikePaper) {
        this.isRefreshLikePaper = isRefreshLikePaper;
    }

    public EventRefreshAuthorLike(Boolean isRefreshLikePaper, Boolean isRefreshLikeAlbum) {
        this.isRefreshLikePaper = isRefreshLikePaper;
        this.isRefreshLikeAlbum = isRefreshLikeAlbum;
    }

    /**
     * Returns a boxed Boolean that a setter may set to null; unboxing it in a condition then
     * throws NullPointerException.
     */
    public Boolean getRefreshLikePaper() {
        return isRefreshLikePaper;
    }

    public void setRefreshLikePaper(Boolean refreshLikePaper) {
        isRefreshLikePaper = refreshLikePaper;
    }

    public Boolean getRefreshLikeAlbum() {
        return isRefreshLikeAlbum;
    }

    public void setRefreshLikeAlbum(Boolean refreshLikeAlbum) {
        isRefreshLikeAlbum = refreshLikeAlbum;
    }
}
