/*
 * Wraps one list of JoinAuthor entries, stored and returned by reference and null until set.
 */
package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

public class GsonLastLoginIN {

    private List<JoinAuthor> array;

    public List<JoinAuthor> getArray() {
        return array;
    }

    public void setArray(List<JoinAuthor> array) {
        this.array = array;
    }
}
