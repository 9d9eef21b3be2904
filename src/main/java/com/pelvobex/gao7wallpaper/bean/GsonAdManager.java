/*
 * Holds a configuration payload that Gson parses from JSON: a device type string, two int
 * switches, a boolean and a nested set of VIP flags. It is a plain Gson bean with getter/setter
 * pairs only, not a Parcelable. Keys absent from the JSON leave the fields at their Java defaults
 * of null, 0 or false.
 */
package com.pelvobex.gao7wallpaper.bean;

public class GsonAdManager {

    private String phoneType;
    /**
     * Kept as an int rather than a boolean, so the JSON must carry a number for this key; Gson
     * rejects true or false here.
     */
    private int isShowPopUps;
    private int rewardAdType;
    private boolean isOpenBindMobil;
    /**
     * Nested object that is null when the JSON omits it, so callers must check it before reading
     * its flags.
     */
    private VipObjectBean vipObject;

    public int getIsShowPopUps() {
        return isShowPopUps;
    }

    public void setIsShowPopUps(int isShowPopUps) {
        this.isShowPopUps = isShowPopUps;
    }

    public int getRewardAdType() {
        return rewardAdType;
    }

    public void setRewardAdType(int rewardAdType) {
        this.rewardAdType = rewardAdType;
    }

    public boolean isIsOpenBindMobil() {
        return isOpenBindMobil;
    }

    public void setIsOpenBindMobil(boolean isOpenBindMobil) {
        this.isOpenBindMobil = isOpenBindMobil;
    }

    public VipObjectBean getVipObject() {
        return vipObject;
    }

    public void setVipObject(VipObjectBean vipObject) {
        this.vipObject = vipObject;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    /**
     * Static and nested, so Gson can create it without an enclosing GsonAdManager instance. All
     * its flags are plain booleans that default to false when missing. The date value is kept as a
     * raw string and is never parsed.
     */
    public static class VipObjectBean {
        private boolean isOpen;
        private boolean homeSelectionTop;
        private boolean homeSelectionBanner;
        private boolean originalColumn;
        private boolean userPage;
        private boolean wallpaper;
        private boolean icon;
        private String date;
        private boolean isAnonymous;

        public boolean isIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public boolean isHomeSelectionTop() {
            return homeSelectionTop;
        }

        public void setHomeSelectionTop(boolean homeSelectionTop) {
            this.homeSelectionTop = homeSelectionTop;
        }

        public boolean isHomeSelectionBanner() {
            return homeSelectionBanner;
        }

        public void setHomeSelectionBanner(boolean homeSelectionBanner) {
            this.homeSelectionBanner = homeSelectionBanner;
        }

        public boolean isOriginalColumn() {
            return originalColumn;
        }

        public void setOriginalColumn(boolean originalColumn) {
            this.originalColumn = originalColumn;
        }

        public boolean isUserPage() {
            return userPage;
        }

        public void setUserPage(boolean userPage) {
            this.userPage = userPage;
        }

        public boolean isWallpaper() {
            return wallpaper;
        }

        public void setWallpaper(boolean wallpaper) {
            this.wallpaper = wallpaper;
        }

        public boolean isIcon() {
            return icon;
        }

        public void setIcon(boolean icon) {
            this.icon = icon;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(boolean isAnonymous) {
            this.isAnonymous = isAnonymous;
        }
    }
}
