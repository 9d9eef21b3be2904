package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of authors under "array", with hasNext from the response.
 */
public class GsonAuthorList {

    private boolean hasNext;
    private List<HomeAuthorItem> array;

    public List<HomeAuthorItem> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
