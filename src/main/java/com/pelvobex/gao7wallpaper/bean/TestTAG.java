package com.pelvobex.gao7wallpaper.bean;

/**
 * An image URL with a tag name, built in code by TestModel.
 */
public class TestTAG {

    private String url;
    private String tag;

    public TestTAG(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }
}
