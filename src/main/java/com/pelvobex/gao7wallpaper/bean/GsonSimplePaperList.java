package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of the user's own wallpapers, avatars, faces or albums under "array", with hasNext
 * from the response.
 */
public class GsonSimplePaperList {

    private boolean hasNext;
    private List<PaperItem> array;

    public List<PaperItem> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
