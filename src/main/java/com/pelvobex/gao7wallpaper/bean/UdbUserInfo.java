/*
 * Plain holder for one account's profile, made up of ids with paired signature strings, names,
 * contact details, birthday, sex code, image and profile URLs, and three flags. Its getters and
 * setters read and write the fields directly, without conversion or checks. It has no constructor
 * of its own and no Parcelable support, so its fields start at null, 0 or false.
 */
package com.pelvobex.gao7wallpaper.bean;

public class UdbUserInfo {

    /**
     * Field names start with a capital letter and setter parameters with a lower-case one. The
     * setters can therefore assign without writing this., since the names never shadow each other.
     */
    private int UserID;
    /**
     * Stored and returned exactly as set. This class never compares it against UserID.
     */
    private String UserIDSignature;
    private int BbsID;
    private String BbsIDSignature;
    private String UserName;
    private String NickName;
    private String Email;
    private String Mobile;
    private String BirthDay;
    /**
     * Stored as a raw int code. This class neither maps nor limits its values.
     */
    private int Sex;
    private String PhotoUrl;
    private String ProfileUrl;
    private boolean IsGao7User;
    private boolean NeedBindMobile;
    private boolean NeedChangePassword;

    public int getUserID() {
        return UserID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }

    public String getUserIDSignature() {
        return UserIDSignature;
    }

    public void setUserIDSignature(String userIDSignature) {
        UserIDSignature = userIDSignature;
    }

    public int getBbsID() {
        return BbsID;
    }

    public void setBbsID(int bbsID) {
        BbsID = bbsID;
    }

    public String getBbsIDSignature() {
        return BbsIDSignature;
    }

    public void setBbsIDSignature(String bbsIDSignature) {
        BbsIDSignature = bbsIDSignature;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getBirthDay() {
        return BirthDay;
    }

    public void setBirthDay(String birthDay) {
        BirthDay = birthDay;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getProfileUrl() {
        return ProfileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        ProfileUrl = profileUrl;
    }

    /**
     * The getter name is the is prefix followed by the full field name IsGao7User. Any code that
     * finds getters by name sees this doubled form.
     */
    public boolean isIsGao7User() {
        return IsGao7User;
    }

    public void setIsGao7User(boolean isGao7User) {
        IsGao7User = isGao7User;
    }

    public boolean isNeedBindMobile() {
        return NeedBindMobile;
    }

    public void setNeedBindMobile(boolean needBindMobile) {
        NeedBindMobile = needBindMobile;
    }

    public boolean isNeedChangePassword() {
        return NeedChangePassword;
    }

    public void setNeedChangePassword(boolean needChangePassword) {
        NeedChangePassword = needChangePassword;
    }
}
