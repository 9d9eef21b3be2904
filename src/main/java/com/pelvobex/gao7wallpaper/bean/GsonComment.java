/*
 * Holds a comment list response parsed by Gson: a hasNext flag, a count, a list of comments under
 * the key array, and a nested hot-comment block. Each value comes straight from the JSON key that
 * matches its field name.
 */
package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

public class GsonComment {
    private boolean hasNext;
    /**
     * A plain int read from the JSON count key. It is not derived from the size of array and may
     * differ from it.
     */
    private int count;

    private HotCommentBean hotComment;

    private List<HotComment> array;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public HotCommentBean getHotComment() {
        return hotComment;
    }

    public void setHotComment(HotCommentBean hotComment) {
        this.hotComment = hotComment;
    }

    public List<HotComment> getArray() {
        return array;
    }

    public void setArray(List<HotComment> array) {
        this.array = array;
    }

    /**
     * Static and nested, so Gson can instantiate it on its own. Its hotArray holds the same
     * comment type as the outer array, alongside a temp flag that defaults to false when missing.
     */
    public static class HotCommentBean {
        private boolean temp;
        private List<HotComment> hotArray;

        public List<HotComment> getHotArray() {
            return hotArray;
        }

        public void setHotArray(List<HotComment> hotArray) {
            this.hotArray = hotArray;
        }

        public boolean isTemp() {
            return temp;
        }

        public void setTemp(boolean temp) {
            this.temp = temp;
        }

    }
}
