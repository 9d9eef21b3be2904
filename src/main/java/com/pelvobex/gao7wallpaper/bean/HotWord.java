/*
 * Describes one hot search word with a title, content and image URLs, two Object-typed links and
 * two int type codes.
 */
package com.pelvobex.gao7wallpaper.bean;

public class HotWord {



    private String title;
    private String contentUrl;
    /**
     * Typed Object, like goLink, so any stored value is returned as it is and must be cast by the
     * caller.
     */
    private Object statsLink;
    private Object goLink;
    private String imgUrl;
    /**
     * Both openType and sourceType are raw ints with no range check, and they read 0 when never
     * set.
     */
    private int openType;
    private int sourceType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Object getStatsLink() {
        return statsLink;
    }

    public void setStatsLink(Object statsLink) {
        this.statsLink = statsLink;
    }

    public Object getGoLink() {
        return goLink;
    }

    public void setGoLink(Object goLink) {
        this.goLink = goLink;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
