/*
 * Holds one user or author profile that Gson parses from JSON and that Android components pass as
 * a Parcelable; AlbumItem embeds it as its author. Three fields accept alternate JSON keys. That
 * lets the class parse JSON that uses userID, avatarUrl and userName as well as JSON that uses
 * authorID, authorAvatarUrl and authorName. writeToParcel and the Parcel constructor walk every
 * field in declaration order with matching types, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AuthorItem implements Parcelable {

    private int sex;
    /**
     * Gson fills this from userID or authorID. When serializing, it uses only userID as the key.
     */
    @SerializedName(value = "userID", alternate = {"authorID"})
    private int userID;
    /**
     * Filled from avatarUrl or authorAvatarUrl, and written back under avatarUrl.
     */
    @SerializedName(value = "avatarUrl", alternate = {"authorAvatarUrl"})
    private String avatarUrl;
    private int fansCount;
    private int followCount;
    private int imageCount;
    /**
     * Written to the parcel as a single byte. Gson matches the JSON key isFollow through the field
     * name, while the accessors are named isFollow and setFollow.
     */
    private boolean isFollow;
    private int goldCount;
    /**
     * Filled from userName or authorName, and written back under userName.
     */
    @SerializedName(value = "userName", alternate = {"authorName"})
    private String userName;
    private String birthday;
    private String city;
    private String profession;
    private String userDesc;
    private String authorMotto;
    private String levelImageUrl;
    private int userType;
    private String bgUrl;
    private String homepage;
    private int themeCount;
    /**
     * Like isFollow, this is stored in the parcel as one byte and matched in JSON under the key
     * isContractAuthor.
     */
    private boolean isContractAuthor;
    private int themeCollectCount;
    private String favCategorys;
    private int picSetCount;
    private String authentication;
    private String wbID;
    private String wbUrl;
    private String mobile;
    private int allLikeCount;
    private int contractWallpaperCount;
    /**
     * The only floating-point field. It travels through the parcel as an eight-byte double, so
     * writeDouble and readDouble must stay paired at the same position.
     */
    private double accountMoney;
    private int weekRank;
    private String vipInfo;
    private String widgetsUrl;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getAuthorMotto() {
        return authorMotto;
    }

    public void setAuthorMotto(String authorMotto) {
        this.authorMotto = authorMotto;
    }

    public String getLevelImageUrl() {
        return levelImageUrl;
    }

    public void setLevelImageUrl(String levelImageUrl) {
        this.levelImageUrl = levelImageUrl;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getHomepage() {
        return homepage;
    }

    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }

    public int getThemeCount() {
        return themeCount;
    }

    public void setThemeCount(int themeCount) {
        this.themeCount = themeCount;
    }

    public boolean isContractAuthor() {
        return isContractAuthor;
    }

    public void setContractAuthor(boolean contractAuthor) {
        isContractAuthor = contractAuthor;
    }

    public int getThemeCollectCount() {
        return themeCollectCount;
    }

    public void setThemeCollectCount(int themeCollectCount) {
        this.themeCollectCount = themeCollectCount;
    }

    public String getFavCategorys() {
        return favCategorys;
    }

    public void setFavCategorys(String favCategorys) {
        this.favCategorys = favCategorys;
    }

    public int getPicSetCount() {
        return picSetCount;
    }

    public void setPicSetCount(int picSetCount) {
        this.picSetCount = picSetCount;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getWbID() {
        return wbID;
    }

    public void setWbID(String wbID) {
        this.wbID = wbID;
    }

    public String getWbUrl() {
        return wbUrl;
    }

    public void setWbUrl(String wbUrl) {
        this.wbUrl = wbUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getAllLikeCount() {
        return allLikeCount;
    }

    public void setAllLikeCount(int allLikeCount) {
        this.allLikeCount = allLikeCount;
    }

    public int getContractWallpaperCount() {
        return contractWallpaperCount;
    }

    public void setContractWallpaperCount(int contractWallpaperCount) {
        this.contractWallpaperCount = contractWallpaperCount;
    }

    public double getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(double accountMoney) {
        this.accountMoney = accountMoney;
    }

    public int getWeekRank() {
        return weekRank;
    }

    public void setWeekRank(int weekRank) {
        this.weekRank = weekRank;
    }

    public String getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(String vipInfo) {
        this.vipInfo = vipInfo;
    }

    public String getWidgetsUrl() {
        return widgetsUrl;
    }

    public void setWidgetsUrl(String widgetsUrl) {
        this.widgetsUrl = widgetsUrl;
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the parcel layout, and the Parcel constructor reads the values back
        // in the same order. A new field must be added at the same position in both methods.
        dest.writeInt(this.sex);
        dest.writeInt(this.userID);
        dest.writeString(this.avatarUrl);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.followCount);
        dest.writeInt(this.imageCount);
        // true becomes byte 1 and false becomes byte 0; the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (this.isFollow ? 1 : 0));
        dest.writeInt(this.goldCount);
        // writeString accepts null and records it, so readString returns null at the same
        // position.
        dest.writeString(this.userName);
        dest.writeString(this.birthday);
        dest.writeString(this.city);
        dest.writeString(this.profession);
        dest.writeString(this.userDesc);
        dest.writeString(this.authorMotto);
        dest.writeString(this.levelImageUrl);
        dest.writeInt(this.userType);
        dest.writeString(this.bgUrl);
        dest.writeString(this.homepage);
        dest.writeInt(this.themeCount);
        dest.writeByte((byte) (this.isContractAuthor ? 1 : 0));
        dest.writeInt(this.themeCollectCount);
        dest.writeString(this.favCategorys);
        dest.writeInt(this.picSetCount);
        dest.writeString(this.authentication);
        dest.writeString(this.wbID);
        dest.writeString(this.wbUrl);
        dest.writeString(this.mobile);
        dest.writeInt(this.allLikeCount);
        dest.writeInt(this.contractWallpaperCount);
        // Written between contractWallpaperCount and weekRank, and the reader expects a double
        // exactly here.
        dest.writeDouble(this.accountMoney);
        dest.writeInt(this.weekRank);
        dest.writeString(this.vipInfo);
        dest.writeString(this.widgetsUrl);
    }

    /**
     * Reconstructs an author from a parcel produced by writeToParcel, consuming values in the
     * identical order. A missing or extra read shifts everything after it. For example, skipping
     * the sex read would put the written sex value into userID and misalign every later field.
     */
    protected AuthorItem(Parcel in) {
        this.sex = in.readInt();
        this.userID = in.readInt();
        this.avatarUrl = in.readString();
        this.fansCount = in.readInt();
        this.followCount = in.readInt();
        this.imageCount = in.readInt();
        this.isFollow = in.readByte() != 0;
        this.goldCount = in.readInt();
        this.userName = in.readString();
        this.birthday = in.readString();
        this.city = in.readString();
        this.profession = in.readString();
        this.userDesc = in.readString();
        this.authorMotto = in.readString();
        this.levelImageUrl = in.readString();
        this.userType = in.readInt();
        this.bgUrl = in.readString();
        this.homepage = in.readString();
        this.themeCount = in.readInt();
        this.isContractAuthor = in.readByte() != 0;
        this.themeCollectCount = in.readInt();
        this.favCategorys = in.readString();
        this.picSetCount = in.readInt();
        this.authentication = in.readString();
        this.wbID = in.readString();
        this.wbUrl = in.readString();
        this.mobile = in.readString();
        this.allLikeCount = in.readInt();
        this.contractWallpaperCount = in.readInt();
        // Matches the writeDouble call in writeToParcel, between the two int reads on either side.
        this.accountMoney = in.readDouble();
        this.weekRank = in.readInt();
        this.vipInfo = in.readString();
        this.widgetsUrl = in.readString();
    }

    /**
     * readParcelable in AlbumItem finds this field on the class named in the parcel.
     * createFromParcel then delegates to the Parcel constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<AuthorItem> CREATOR = new Creator<AuthorItem>() {
        @Override
        public AuthorItem createFromParcel(Parcel source) {
            return new AuthorItem(source);
        }

        @Override
        public AuthorItem[] newArray(int size) {
            return new AuthorItem[size];
        }
    };
}
