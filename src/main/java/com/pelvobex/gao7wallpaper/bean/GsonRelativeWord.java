package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * Search words related to a typed keyword, under "array". There is no paging flag.
 */
public class GsonRelativeWord {

    private List<String> array;

    public List<String> getArray() {
        return array;
    }
}
