/*
 * Wraps one album response from Gson: the album record, a list of PaperItem entries under the JSON
 * key array, and a hasNext flag, all matched by field name.
 */
package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

public class GsonAlbumDetail {

    private boolean hasNext;
    private AlbumItem albumObject;
    private List<PaperItem> array;

    public AlbumItem getAlbumObject() {
        return albumObject;
    }

    public void setAlbumObject(AlbumItem albumObject) {
        this.albumObject = albumObject;
    }

    public List<PaperItem> getArray() {
        return array;
    }

    public void setArray(List<PaperItem> array) {
        this.array = array;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
