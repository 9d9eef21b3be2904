/*
 * Describes one author entry with an ID, nickname, profession, avatar URL, an Object-typed image
 * field and two flags. There is no no-argument constructor, so every instance starts from one of
 * the two constructors below.
 */
package com.pelvobex.gao7wallpaper.bean;

public class HomeAuthorItem {



    private int userID;
    private String nickName;
    private String profession;
    /**
     * Typed Object, so it can hold any value, and a caller must cast it before use.
     */
    private Object imageUrl;
    private boolean isExcellent;
    private boolean updataTag;
    private String avatatUrl;

    /**
     * Delegates with userID 0 and "test" for both name and profession; for example, new
     * HomeAuthorItem("a.png") yields userID 0, nickName "test", profession "test" and avatatUrl
     * "a.png".
     */
    public HomeAuthorItem(String url) {
        this(0, "test", "test", url);

        this.avatatUrl = url;
    }


    /**
     * Sets only four fields; imageUrl stays null and both flags stay false until their setters
     * run.
     */
    public HomeAuthorItem(int userID, String nickName, String profession, String url) {
        this.userID = userID;
        this.nickName = nickName;
        this.profession = profession;
        this.avatatUrl = url;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getAvatatUrl() {
        return avatatUrl;
    }

    public void setAvatatUrl(String avatatUrl) {
        this.avatatUrl = avatatUrl;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isExcellent() {
        return isExcellent;
    }

    public void setExcellent(boolean excellent) {
        isExcellent = excellent;
    }

    public boolean isUpdataTag() {
        return updataTag;
    }

    public void setUpdataTag(boolean updataTag) {
        this.updataTag = updataTag;
    }
}
