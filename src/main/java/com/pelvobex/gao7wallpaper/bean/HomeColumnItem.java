/*
 * Describes one home-column entry: a title, image, video and content URLs, numeric ad, open, tag,
 * position and order values, a red-dot flag and a date stamp. Every field is set on its own with
 * no checks, so ints default to 0, the flag to false and references to null.
 */
package com.pelvobex.gao7wallpaper.bean;

public class HomeColumnItem {

    /**
     * Kept as a String, so no date parsing or validation happens here.
     */
    private String dateTimeStamp;

    /**
     * Typed Object, as are goLink and statsLink, so whatever value is stored comes back uncast and
     * the caller decides its type.
     */
    private Object cateObject;
    private int adID;
    private String title;
    /**
     * A raw int; this class defines no set of allowed values, and 0 is what an unset entry
     * reports.
     */
    private int openType;
    private String contentUrl;
    private Object goLink;
    private Object statsLink;
    private String imgUrl;
    private boolean isRedDot;
    private int position;
    private String videoUrl;
    private int tagType;
    /**
     * Both orderNum and position are plain ints, and nothing here sorts or compares items by
     * either one.
     */
    private int orderNum;

    public String getDateTimeStamp() {
        return dateTimeStamp;
    }

    public void setDateTimeStamp(String dateTimeStamp) {
        this.dateTimeStamp = dateTimeStamp;
    }

    public Object getCateObject() {
        return cateObject;
    }

    public void setCateObject(Object cateObject) {
        this.cateObject = cateObject;
    }

    public int getAdID() {
        return adID;
    }

    public void setAdID(int adID) {
        this.adID = adID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Object getGoLink() {
        return goLink;
    }

    public void setGoLink(Object goLink) {
        this.goLink = goLink;
    }

    public Object getStatsLink() {
        return statsLink;
    }

    public void setStatsLink(Object statsLink) {
        this.statsLink = statsLink;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isIsRedDot() {
        return isRedDot;
    }

    public void setIsRedDot(boolean isRedDot) {
        this.isRedDot = isRedDot;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getTagType() {
        return tagType;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
