/*
 * Wraps one list of PaperCageNew categories, returned by reference and null until set.
 */
package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

public class GsonSearchCage {

    private List<PaperCageNew> array;

    public List<PaperCageNew> getArray() {
        return array;
    }

    public void setArray(List<PaperCageNew> array) {
        this.array = array;
    }
}
