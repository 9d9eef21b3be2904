package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of users who liked or rewarded an album, under "array", with hasNext.
 */
public class GsonLikeAlbumUser {

    private boolean hasNext;
    private List<SimpleAuthorInfo> array;

    public List<SimpleAuthorInfo> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
