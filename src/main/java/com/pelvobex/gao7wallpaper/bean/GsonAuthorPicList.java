package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of an author's wallpapers (or the ones the author liked) under "array", with hasNext
 * from the response.
 */
public class GsonAuthorPicList {

    private boolean hasNext;
    private List<PaperItem> array;

    public List<PaperItem> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
