package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of limited-free wallpapers under "array", with hasNext from the response.
 */
public class GsonFreeData {

    private boolean hasNext;
    private List<PaperItem> array;

    public List<PaperItem> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
