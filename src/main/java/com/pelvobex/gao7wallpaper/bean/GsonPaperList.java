/*
 * Carries a list of PaperItem entries together with an int wallID, which reads 0 when never set.
 */
package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

public class GsonPaperList {

    private List<PaperItem> array;

    private int wallID;

    public List<PaperItem> getArray() {
        return array;
    }

    public void setArray(List<PaperItem> array) {
        this.array = array;
    }

    public int getWallID() {
        return wallID;
    }

    public void setWallID(int wallID) {
        this.wallID = wallID;
    }
}
