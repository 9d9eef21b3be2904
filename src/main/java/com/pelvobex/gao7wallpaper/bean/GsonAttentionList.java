package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of followed users (or fans) under the JSON key "array", with hasNext from the response.
 */
public class GsonAttentionList {

    private boolean hasNext;
    private List<PaperAuthorItem> array;

    public List<PaperAuthorItem> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
