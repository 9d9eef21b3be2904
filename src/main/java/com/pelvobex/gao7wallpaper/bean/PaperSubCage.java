/*
 * Plain data holder for one sub-category entry, made of ids, a display name, an open type and
 * three URL strings, read and written through matching getters and setters. It has no constructor
 * of its own and no Parcelable support, so its fields start at null or 0 and it cannot go into a
 * Parcel directly.
 */
package com.pelvobex.gao7wallpaper.bean;

public class PaperSubCage {

    /**
     * Together with subID this ties the entry to a parent category. Neither value is checked or
     * linked to any other object in this class.
     */
    private int cateID;
    private int subID;
    private String subName;
    private int openType;
    private String iconUrl;
    private String bigImgUrl;
    private String contentUrl;

    public int getCateID() {
        return cateID;
    }

    public void setCateID(int cateID) {
        this.cateID = cateID;
    }

    public int getSubID() {
        return subID;
    }

    public void setSubID(int subID) {
        this.subID = subID;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
