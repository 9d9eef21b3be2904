/*
 * Holds one wallpaper entry as a mutable set of fields with getters and setters, and moves it
 * between Android components by implementing Parcelable. writeToParcel and the Parcel constructor
 * handle the same fields in the same order, and CREATOR is how the platform calls that constructor
 * when it rebuilds an instance. The reader takes values back by position, so the two sequences
 * must stay in step field for field. The other public way to build one is the wallID constructor,
 * which leaves every other field at its Java default.
 */
package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaperItem implements Parcelable {

    private int wallID;
    private String thumbUrl;
    private String originalUrl;
    private int cateID;
    private String labels;
    private String source;
    private int likeCount;
    private String videoUrl;
    private String tagUrl;
    private int lockType;
    private String paidDesc;
    private String goodsId;
    private int imgType;
    private int npType;
    private PaperAuthorItem authorObject;
    private String bannerObject;
    private int openType;
    private int albumID;

    private boolean isPreviewAd;
    private String contentUrl;
    private int cellType;
    private String title;
    private String categorys;
    private int width;
    private int height;
    private String desc;
    private int dataSource;
    private boolean isDiy;
    /**
     * Kept as an int rather than a boolean, and parceled with writeInt/readInt like the other int
     * fields.
     */
    private int IsSVIPPic;
    private int commentCount;

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Parcel values carry no names,
     * so skipping or swapping one read would shift every later value into the wrong field.
     */
    protected PaperItem(Parcel in) {
        wallID = in.readInt();
        thumbUrl = in.readString();
        originalUrl = in.readString();
        cateID = in.readInt();
        labels = in.readString();
        source = in.readString();
        likeCount = in.readInt();
        videoUrl = in.readString();
        tagUrl = in.readString();
        lockType = in.readInt();
        paidDesc = in.readString();
        goodsId = in.readString();
        imgType = in.readInt();
        npType = in.readInt();
        bannerObject = in.readString();
        openType = in.readInt();
        albumID = in.readInt();
        // Decodes the boolean from one byte: any nonzero byte becomes true. The writer only emits
        // 1 or 0.
        isPreviewAd = in.readByte() != 0;
        contentUrl = in.readString();
        cellType = in.readInt();
        title = in.readString();
        categorys = in.readString();
        width = in.readInt();
        height = in.readInt();
        desc = in.readString();
        dataSource = in.readInt();
        isDiy = in.readByte() != 0;
        IsSVIPPic = in.readInt();
        commentCount = in.readInt();
        // Rebuilds each list element through WxPayDescItem.CREATOR, pairing with writeTypedList in
        // writeToParcel. A null list written on the other side comes back as null rather than as
        // an empty list.
        wxPayDescArray = in.createTypedArrayList(WxPayDescItem.CREATOR);
        applePayPrice = in.readString();
        linkList = in.readString();
        commentInfos = in.readString();
    }

    /**
     * The platform looks this up by name when it unparcels a PaperItem, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<PaperItem> CREATOR = new Creator<PaperItem>() {
        @Override
        public PaperItem createFromParcel(Parcel in) {
            return new PaperItem(in);
        }

        @Override
        public PaperItem[] newArray(int size) {
            // Returns an array of the requested size with every slot null. The caller fills it
            // with objects from createFromParcel.
            return new PaperItem[size];
        }
    };

    public int getWallID() {
        return wallID;
    }

    public void setWallID(int wallID) {
        this.wallID = wallID;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public int getCateID() {
        return cateID;
    }

    public void setCateID(int cateID) {
        this.cateID = cateID;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public void setTagUrl(String tagUrl) {
        this.tagUrl = tagUrl;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public String getPaidDesc() {
        return paidDesc;
    }

    public void setPaidDesc(String paidDesc) {
        this.paidDesc = paidDesc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getNpType() {
        return npType;
    }

    public void setNpType(int npType) {
        this.npType = npType;
    }

    public PaperAuthorItem getAuthorObject() {
        return authorObject;
    }

    public void setAuthorObject(PaperAuthorItem authorObject) {
        this.authorObject = authorObject;
    }

    public String getBannerObject() {
        return bannerObject;
    }

    public void setBannerObject(String bannerObject) {
        this.bannerObject = bannerObject;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getAlbumID() {
        return albumID;
    }

    public void setAlbumID(int albumID) {
        this.albumID = albumID;
    }

    public boolean isPreviewAd() {
        return isPreviewAd;
    }

    public void setPreviewAd(boolean previewAd) {
        isPreviewAd = previewAd;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public int getCellType() {
        return cellType;
    }

    public void setCellType(int cellType) {
        this.cellType = cellType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategorys() {
        return categorys;
    }

    public void setCategorys(String categorys) {
        this.categorys = categorys;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public boolean isDiy() {
        return isDiy;
    }

    public void setDiy(boolean diy) {
        isDiy = diy;
    }

    public int getIsSVIPPic() {
        return IsSVIPPic;
    }

    public void setIsSVIPPic(int IsSVIPPic) {
        this.IsSVIPPic = IsSVIPPic;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<WxPayDescItem> getWxPayDescArray() {
        return wxPayDescArray;
    }

    public void setWxPayDescArray(List<WxPayDescItem> wxPayDescArray) {
        this.wxPayDescArray = wxPayDescArray;
    }

    public String getApplePayPrice() {
        return applePayPrice;
    }

    public void setApplePayPrice(String applePayPrice) {
        this.applePayPrice = applePayPrice;
    }

    public String getLinkList() {
        return linkList;
    }

    public void setLinkList(String linkList) {
        this.linkList = linkList;
    }

    public String getCommentInfos() {
        return commentInfos;
    }

    public void setCommentInfos(String commentInfos) {
        this.commentInfos = commentInfos;
    }

    /**
     * These four fields are declared below the accessors but are parceled last, after
     * commentCount. Their order in the write and read sequences matters; where they sit in the
     * class does not.
     */
    private List<WxPayDescItem> wxPayDescArray;
    private String applePayPrice;
    private String linkList;
    private String commentInfos;

    /**
     * Sets only wallID. Strings, the author object and the list stay null, ints stay 0 and
     * booleans stay false until setters run.
     */
    public PaperItem(int wallID) {
        this.wallID = wallID;
    }

    /**
     * Writes every parceled field in a fixed order that the Parcel constructor mirrors. A new
     * field must be added at the same position in both methods, for example after commentInfos in
     * each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(wallID);
        dest.writeString(thumbUrl);
        dest.writeString(originalUrl);
        dest.writeInt(cateID);
        dest.writeString(labels);
        dest.writeString(source);
        dest.writeInt(likeCount);
        dest.writeString(videoUrl);
        dest.writeString(tagUrl);
        dest.writeInt(lockType);
        dest.writeString(paidDesc);
        dest.writeString(goodsId);
        dest.writeInt(imgType);
        dest.writeInt(npType);
        dest.writeString(bannerObject);
        dest.writeInt(openType);
        dest.writeInt(albumID);
        // Booleans go out as a single byte, 1 for true and 0 for false, because this code has no
        // boolean write call.
        dest.writeByte((byte) (isPreviewAd ? 1 : 0));
        dest.writeString(contentUrl);
        dest.writeInt(cellType);
        dest.writeString(title);
        dest.writeString(categorys);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(desc);
        dest.writeInt(dataSource);
        dest.writeByte((byte) (isDiy ? 1 : 0));
        dest.writeInt(IsSVIPPic);
        dest.writeInt(commentCount);
        // Writes the list with each WxPayDescItem's own writeToParcel, without the class name, so
        // the reader must supply WxPayDescItem.CREATOR.
        dest.writeTypedList(wxPayDescArray);
        dest.writeString(applePayPrice);
        dest.writeString(linkList);
        dest.writeString(commentInfos);
    }

    /**
     * Returns 0 to report that the parceled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
