package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of one category's wallpapers under "array", with hasNext from the response.
 */
public class GsonSortDetail {

    private boolean hasNext;
    private List<PaperItem> array;

    public List<PaperItem> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
