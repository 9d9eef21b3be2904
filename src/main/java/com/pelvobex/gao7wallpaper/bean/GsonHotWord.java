/*
 * Wraps a single list of HotWord entries, returned by reference and null until setArray is called.
 */
package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

public class GsonHotWord {

    private List<HotWord> array;

    public List<HotWord> getArray() {
        return array;
    }

    public void setArray(List<HotWord> array) {
        this.array = array;
    }
}
