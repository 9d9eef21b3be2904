package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of live (video) wallpapers under "array", with hasNext from the response.
 */
public class GsonVideoData {

    private boolean hasNext;
    private List<PaperItem> array;

    public List<PaperItem> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
