package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of an author's albums under "array", with hasNext from the response.
 */
public class GsonAuthorWorkList {

    private boolean hasNext;
    private List<AlbumItem> array;

    public List<AlbumItem> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
