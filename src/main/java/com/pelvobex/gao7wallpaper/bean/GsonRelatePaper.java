package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * Wallpapers related to one wallpaper, under "array". There is no paging flag.
 */
public class GsonRelatePaper {

    private List<PaperItem> array;

    public List<PaperItem> getArray() {
        return array;
    }
}
