/*
 * Holds one album record that Gson parses from JSON and that Android components pass to each other
 * as a Parcelable. Gson fills the fields by name, and it accepts the picture list under either of
 * two JSON keys. The nested author is another Parcelable, written inside this one. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must visit the fields in
 * exactly the same sequence with the same types. CREATOR is the entry point the platform uses to
 * rebuild an instance.
 */
package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlbumItem implements Parcelable {

    private boolean hasPraised;
    private String albumName;
    private int viewCount;
    private int isAlbumPay;
    private int likeCount;
    private int lockType;
    private int openType;
    private int videoCount;
    /**
     * Nested author data, written into the parcel with its class name. It may be null, in which
     * case a null marker is written and null is read back.
     */
    private AuthorItem authorObject;
    private int rangeStyle;
    private String videoUrl;
    private String descUrl;
    /**
     * Two getter/setter pairs share this flag: isLocked/setLocked and isIsLocked/setIsLocked.
     * Either pair reads and writes the same value. Gson matches the JSON key isLocked through the
     * field name, not through those methods.
     */
    private boolean isLocked;
    private int albumType;
    private int autoAlbum;
    private int appAdID;
    private int infoCount;
    private int contentType;
    private int categoryID;
    private int goldMoney;
    private int picCount;
    private int albumTotal;
    private int albumID;
    private int commentCount;
    private String imgUrl;
    private int categoryType;
    private int prizeCount;
    private String contentUrl;
    private String albumDesc;
    private int albumStatus;
    private String desc;
    /**
     * Gson reads this list from a JSON key named images or, failing that, array, and writes it
     * back under images only. Entries must be PaperItem objects because the parcel code builds
     * them with PaperItem.CREATOR.
     */
    @SerializedName(value = "images", alternate = {"array"})
    private List<PaperItem> images;

    /**
     * 是否已加锁
     */
    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public List<PaperItem> getImages() {
        return images;
    }

    public void setImages(List<PaperItem> images) {
        this.images = images;
    }

    public boolean isHasPraised() {
        return hasPraised;
    }

    public void setHasPraised(boolean hasPraised) {
        this.hasPraised = hasPraised;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getIsAlbumPay() {
        return isAlbumPay;
    }

    public void setIsAlbumPay(int isAlbumPay) {
        this.isAlbumPay = isAlbumPay;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    public AuthorItem getAuthorObject() {
        return authorObject;
    }

    public void setAuthorObject(AuthorItem authorObject) {
        this.authorObject = authorObject;
    }

    public int getRangeStyle() {
        return rangeStyle;
    }

    public void setRangeStyle(int rangeStyle) {
        this.rangeStyle = rangeStyle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    /**
     * Returns the same flag as isLocked().
     */
    public boolean isIsLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public int getAlbumType() {
        return albumType;
    }

    public void setAlbumType(int albumType) {
        this.albumType = albumType;
    }

    public int getAutoAlbum() {
        return autoAlbum;
    }

    public void setAutoAlbum(int autoAlbum) {
        this.autoAlbum = autoAlbum;
    }

    public int getAppAdID() {
        return appAdID;
    }

    public void setAppAdID(int appAdID) {
        this.appAdID = appAdID;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getInfoCount() {
        return infoCount;
    }

    public void setInfoCount(int infoCount) {
        this.infoCount = infoCount;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public int getGoldMoney() {
        return goldMoney;
    }

    public void setGoldMoney(int goldMoney) {
        this.goldMoney = goldMoney;
    }

    public int getPicCount() {
        return picCount;
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    public int getAlbumTotal() {
        return albumTotal;
    }

    public void setAlbumTotal(int albumTotal) {
        this.albumTotal = albumTotal;
    }

    public int getAlbumID() {
        return albumID;
    }

    public void setAlbumID(int albumID) {
        this.albumID = albumID;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getPrizeCount() {
        return prizeCount;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getAlbumDesc() {
        return albumDesc;
    }

    public void setAlbumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
    }

    public int getAlbumStatus() {
        return albumStatus;
    }

    public void setAlbumStatus(int albumStatus) {
        this.albumStatus = albumStatus;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors, and none of the fields are
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as one byte, 1 for true and 0 for false. The Parcel constructor
        // turns any non-zero byte back into true, so true goes in as 1, and 1 != 0 comes back as
        // true.
        dest.writeByte((byte) (this.hasPraised ? 1 : 0));
        dest.writeString(this.albumName);
        dest.writeInt(this.isAlbumPay);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.lockType);
        dest.writeInt(this.openType);
        dest.writeInt(this.videoCount);
        // Writes the author's class name followed by the author's own fields, or a null marker
        // when there is no author.
        dest.writeParcelable(this.authorObject, flags);
        dest.writeInt(this.rangeStyle);
        dest.writeString(this.videoUrl);
        dest.writeString(this.descUrl);
        dest.writeByte((byte) (this.isLocked ? 1 : 0));
        dest.writeInt(this.albumType);
        dest.writeInt(this.autoAlbum);
        dest.writeInt(this.appAdID);
        // viewCount is written after appAdID rather than in declaration order. The Parcel
        // constructor reads it at the same position, so moving only one of the two lines would
        // shift every later value.
        dest.writeInt(this.viewCount);
        dest.writeInt(this.infoCount);
        dest.writeInt(this.contentType);
        dest.writeInt(this.categoryID);
        dest.writeInt(this.goldMoney);
        dest.writeInt(this.picCount);
        dest.writeInt(this.albumTotal);
        dest.writeInt(this.albumID);
        dest.writeInt(this.commentCount);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.categoryType);
        dest.writeInt(this.prizeCount);
        dest.writeString(this.contentUrl);
        dest.writeString(this.albumDesc);
        dest.writeInt(this.albumStatus);
        dest.writeString(this.desc);
        // Writes the element count, then each PaperItem's fields. A null list is written as a
        // count of -1.
        dest.writeTypedList(this.images);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each read consumes the next
     * value, so the reads must stay in write order with matching types. For example, reading an
     * int where a string was written would misalign every later field.
     */
    protected AlbumItem(Parcel in) {
        this.hasPraised = in.readByte() != 0;
        this.albumName = in.readString();
        this.isAlbumPay = in.readInt();
        this.likeCount = in.readInt();
        this.lockType = in.readInt();
        this.openType = in.readInt();
        this.videoCount = in.readInt();
        // The class loader lets the parcel resolve the author class name that writeParcelable
        // stored.
        this.authorObject = in.readParcelable(AuthorItem.class.getClassLoader());
        this.rangeStyle = in.readInt();
        this.videoUrl = in.readString();
        this.descUrl = in.readString();
        this.isLocked = in.readByte() != 0;
        this.albumType = in.readInt();
        this.autoAlbum = in.readInt();
        this.appAdID = in.readInt();
        this.viewCount = in.readInt();
        this.infoCount = in.readInt();
        this.contentType = in.readInt();
        this.categoryID = in.readInt();
        this.goldMoney = in.readInt();
        this.picCount = in.readInt();
        this.albumTotal = in.readInt();
        this.albumID = in.readInt();
        this.commentCount = in.readInt();
        this.imgUrl = in.readString();
        this.categoryType = in.readInt();
        this.prizeCount = in.readInt();
        this.contentUrl = in.readString();
        this.albumDesc = in.readString();
        this.albumStatus = in.readInt();
        this.desc = in.readString();
        // Returns null when the written count was -1, so a null list comes back as null after the
        // round trip.
        this.images = in.createTypedArrayList(PaperItem.CREATOR);
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor, and newArray
     * allocates an array of the given size with every slot null.
     */
    public static final Creator<AlbumItem> CREATOR = new Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel source) {
            return new AlbumItem(source);
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
