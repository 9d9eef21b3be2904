package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * A page of users who rewarded a wallpaper under "array". rewardCount is the total, which may
 * exceed the page size.
 */
public class GsonPriezeAuthorList {

    private int rewardCount;
    private boolean hasNext;
    private List<PaperAuthorItem> array;

    public int getRewardCount() {
        return rewardCount;
    }

    public List<PaperAuthorItem> getArray() {
        return array;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
