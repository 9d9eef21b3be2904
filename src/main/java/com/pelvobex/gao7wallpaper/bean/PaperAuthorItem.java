/*
 * Describes one wallpaper author: an ID, name, sex, avatar, description, motto, type, address,
 * profession, VIP level and several Object-typed link and image fields. Each field has a plain
 * getter and setter with no checks, so ints default to 0 and references to null.
 */
package com.pelvobex.gao7wallpaper.bean;

public class PaperAuthorItem {


    private int authorID;
    private String authorName;
    /**
     * An int code; this class attaches no meaning to its values, and 0 is what an unset author
     * reports.
     */
    private int sex;
    private String authorAvatarUrl;
    private String authorDesc;
    private String authorMotto;
    /**
     * Like sex, a raw int with no fixed set of values in this class.
     */
    private int authorType;
    /**
     * Address and Profession keep capitalized field names while the other fields are camelCase;
     * their accessors are still getAddress and getProfession.
     */
    private String Address;
    private String Profession;
    /**
     * This field and the five after it are typed Object, so a stored value comes back uncast, and
     * a caller that expects a String must check or cast it.
     */
    private Object BackGroundImage;
    private Object AuthorUrl;
    private Object authentication;
    private Object wbID;
    private Object wbUrl;
    private Object widgetsUrl;
    /**
     * No range check, so negative or very large values are stored unchanged.
     */
    private int vipLevel;

    public int getAuthorID() {
        return authorID;
    }

    public void setAuthorID(int AuthorID) {
        this.authorID = AuthorID;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String AuthorName) {
        this.authorName = AuthorName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int Sex) {
        this.sex = Sex;
    }

    public String getAuthorAvatarUrl() {
        return authorAvatarUrl;
    }

    public void setAuthorAvatarUrl(String AuthorAvatarUrl) {
        this.authorAvatarUrl = AuthorAvatarUrl;
    }

    public String getAuthorDesc() {
        return authorDesc;
    }

    public void setAuthorDesc(String AuthorDesc) {
        this.authorDesc = AuthorDesc;
    }

    public String getAuthorMotto() {
        return authorMotto;
    }

    public void setAuthorMotto(String AuthorMotto) {
        this.authorMotto = AuthorMotto;
    }

    public int getAuthorType() {
        return authorType;
    }

    public void setAuthorType(int AuthorType) {
        this.authorType = AuthorType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String Profession) {
        this.Profession = Profession;
    }

    public Object getBackGroundImage() {
        return BackGroundImage;
    }

    public void setBackGroundImage(Object BackGroundImage) {
        this.BackGroundImage = BackGroundImage;
    }

    public Object getAuthorUrl() {
        return AuthorUrl;
    }

    public void setAuthorUrl(Object AuthorUrl) {
        this.AuthorUrl = AuthorUrl;
    }

    public Object getAuthentication() {
        return authentication;
    }

    public void setAuthentication(Object authentication) {
        this.authentication = authentication;
    }

    public Object getWbID() {
        return wbID;
    }

    public void setWbID(Object wbID) {
        this.wbID = wbID;
    }

    public Object getWbUrl() {
        return wbUrl;
    }

    public void setWbUrl(Object wbUrl) {
        this.wbUrl = wbUrl;
    }

    public Object getWidgetsUrl() {
        return widgetsUrl;
    }

    public void setWidgetsUrl(Object widgetsUrl) {
        this.widgetsUrl = widgetsUrl;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
