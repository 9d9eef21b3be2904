/*
 * Holds a single image URL with a getter and no setter.
 */
package com.pelvobex.gao7wallpaper.bean;

public class PaperCage {

    private String cateImgUrl;

    public String getCateImgUrl() {
        return cateImgUrl;
    }
}
