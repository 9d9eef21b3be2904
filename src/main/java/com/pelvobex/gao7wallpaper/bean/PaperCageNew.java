/*
 * Describes one wallpaper category and can be flattened into an Android Parcel and rebuilt from
 * it. writeToParcel and the Parcel constructor walk the eight fields in the same order: desc,
 * openUrl, categoryType, isSVIP, cateID, cateName, iconUrl, isRecommend. CREATOR ties that
 * constructor to Android's unparceling.
 */
package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PaperCageNew implements Parcelable {

    private String desc;
    private String openUrl;
    private int categoryType;
    /**
     * isSVIP and isRecommend are int flags rather than booleans, so they pass through the Parcel
     * as plain ints.
     */
    private int isSVIP;
    private int cateID;
    private String cateName;
    private String iconUrl;
    private int isRecommend;

    /**
     * Reads must mirror the write order exactly: swapping two reads of the same type, such as
     * isSVIP and cateID, silently swaps their values, and a type mismatch misreads every field
     * from that point on.
     */
    protected PaperCageNew(Parcel in) {
        desc = in.readString();
        openUrl = in.readString();
        categoryType = in.readInt();
        isSVIP = in.readInt();
        cateID = in.readInt();
        cateName = in.readString();
        iconUrl = in.readString();
        isRecommend = in.readInt();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getIsSVIP() {
        return isSVIP;
    }

    public void setIsSVIP(int isSVIP) {
        this.isSVIP = isSVIP;
    }

    public int getCateID() {
        return cateID;
    }

    public void setCateID(int cateID) {
        this.cateID = cateID;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(openUrl);
        dest.writeInt(categoryType);
        dest.writeInt(isSVIP);
        dest.writeInt(cateID);
        dest.writeString(cateName);
        dest.writeString(iconUrl);
        dest.writeInt(isRecommend);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling; newArray
     * only allocates an array of nulls of the given size.
     */
    public static final Creator<PaperCageNew> CREATOR = new Creator<PaperCageNew>() {
        @Override
        public PaperCageNew createFromParcel(Parcel in) {
            return new PaperCageNew(in);
        }

        @Override
        public PaperCageNew[] newArray(int size) {
            return new PaperCageNew[size];
        }
    };
}
