/*
 * Holds one user's profile values as a mutable bean and flattens them through Android's Parcel so
 * the object can be rebuilt elsewhere. writeToParcel emits every field in a fixed sequence, and
 * the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The two methods therefore form a single contract that must change together. The two
 * booleans travel as single bytes, and the nested PaperVipInfo is written as its own Parcelable.
 * Every other member is a getter and setter pair that stores or returns the value as given, with
 * no checks.
 */
package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    private int sex;
    private int userID;
    private String avatarUrl;
    private int fansCount;
    private int followCount;
    private int imageCount;
    private boolean isFollow;
    private int goldCount;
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
    private int accountMoney;
    private int weekRank;
    /**
     * May be null: writeParcelable records a null marker and readParcelable then returns null, so
     * a round trip keeps the absence.
     */
    private PaperVipInfo vipInfo;
    private String widgetsUrl;

    /**
     * Every int starts at 0, both booleans at false, and all Strings and vipInfo at null until a
     * setter fills them.
     */
    public UserInfo() {
    }


    /**
     * Reads must stay in step with writeToParcel because a Parcel carries no field names. If, say,
     * the readInt for fansCount were dropped, fansCount would take followCount's value and every
     * later read would shift by one slot. Any new field has to be added at the same position in
     * both methods.
     */
    protected UserInfo(Parcel in) {
        sex = in.readInt();
        userID = in.readInt();
        avatarUrl = in.readString();
        fansCount = in.readInt();
        followCount = in.readInt();
        imageCount = in.readInt();
        // A boolean travels as one byte: writeToParcel sends 1 or 0, and any non-zero byte read
        // here counts as true.
        isFollow = in.readByte() != 0;
        goldCount = in.readInt();
        userName = in.readString();
        birthday = in.readString();
        city = in.readString();
        profession = in.readString();
        userDesc = in.readString();
        authorMotto = in.readString();
        levelImageUrl = in.readString();
        userType = in.readInt();
        bgUrl = in.readString();
        homepage = in.readString();
        themeCount = in.readInt();
        // Same byte rule as isFollow; this read must sit between themeCount and themeCollectCount
        // to match the write order.
        isContractAuthor = in.readByte() != 0;
        themeCollectCount = in.readInt();
        favCategorys = in.readString();
        picSetCount = in.readInt();
        authentication = in.readString();
        wbID = in.readString();
        wbUrl = in.readString();
        mobile = in.readString();
        allLikeCount = in.readInt();
        contractWallpaperCount = in.readInt();
        accountMoney = in.readInt();
        weekRank = in.readInt();
        // Passing PaperVipInfo's own class loader lets the Parcel resolve that class's CREATOR
        // while unmarshalling. The matching write must use writeParcelable, since this read
        // expects the class name that writeParcelable puts before the object's data.
        vipInfo = in.readParcelable(PaperVipInfo.class.getClassLoader());
        widgetsUrl = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of the requested size whose slots are all null.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Returns 0 to declare that the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the exact sequence the Parcel constructor reads: ints with writeInt, Strings with
     * writeString (which also accepts null), booleans as bytes, and vipInfo second to last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sex);
        dest.writeInt(userID);
        dest.writeString(avatarUrl);
        dest.writeInt(fansCount);
        dest.writeInt(followCount);
        dest.writeInt(imageCount);
        // For example, isFollow true becomes byte 1, which the constructor's != 0 test turns back
        // into true.
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeInt(goldCount);
        dest.writeString(userName);
        dest.writeString(birthday);
        dest.writeString(city);
        dest.writeString(profession);
        dest.writeString(userDesc);
        dest.writeString(authorMotto);
        dest.writeString(levelImageUrl);
        dest.writeInt(userType);
        dest.writeString(bgUrl);
        dest.writeString(homepage);
        dest.writeInt(themeCount);
        dest.writeByte((byte) (isContractAuthor ? 1 : 0));
        dest.writeInt(themeCollectCount);
        dest.writeString(favCategorys);
        dest.writeInt(picSetCount);
        dest.writeString(authentication);
        dest.writeString(wbID);
        dest.writeString(wbUrl);
        dest.writeString(mobile);
        dest.writeInt(allLikeCount);
        dest.writeInt(contractWallpaperCount);
        dest.writeInt(accountMoney);
        dest.writeInt(weekRank);
        // The caller's flags are forwarded so the nested PaperVipInfo is written under the same
        // conditions as this object.
        dest.writeParcelable(vipInfo, flags);
        dest.writeString(widgetsUrl);
    }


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

    public int getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(int accountMoney) {
        this.accountMoney = accountMoney;
    }

    public int getWeekRank() {
        return weekRank;
    }

    public void setWeekRank(int weekRank) {
        this.weekRank = weekRank;
    }

    /**
     * Returns the held reference itself, so the caller and this UserInfo share one PaperVipInfo
     * instance.
     */
    public PaperVipInfo getVipInfo() {
        return vipInfo;
    }

    /**
     * Stores the given reference without copying; a null here is written and read back as null.
     */
    public void setVipInfo(PaperVipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public String getWidgetsUrl() {
        return widgetsUrl;
    }

    public void setWidgetsUrl(String widgetsUrl) {
        this.widgetsUrl = widgetsUrl;
    }

    /**
     * Returns the same shared instance as the static CREATOR field, so callers may use either.
     */
    public static Creator<UserInfo> getCREATOR() {
        return CREATOR;
    }

}
