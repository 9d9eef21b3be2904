/*
 * Carries a list of boxed Integer user IDs; a List may hold null entries, and unboxing one to int
 * throws.
 */
package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

public class GsonLikeAuthorList {

    private List<Integer> attentionUserIDs;

    public List<Integer> getAttentionUserIDs() {
        return attentionUserIDs;
    }

    public void setAttentionUserIDs(List<Integer> attentionUserIDs) {
        this.attentionUserIDs = attentionUserIDs;
    }
}
