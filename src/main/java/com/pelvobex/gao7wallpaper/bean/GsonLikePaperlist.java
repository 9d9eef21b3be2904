/*
 * Holds two sets of IDs, each kept as one plain String rather than a list; the class does no
 * splitting or parsing of them, and both stay null until set.
 */
package com.pelvobex.gao7wallpaper.bean;

public class GsonLikePaperlist {

    private String specialIDs;
    private String wallpaperIDs;

    public String getWallpaperIDs() {
        return wallpaperIDs;
    }

    public void setWallpaperIDs(String wallpaperIDs) {
        this.wallpaperIDs = wallpaperIDs;
    }

    public String getSpecialIDs() {
        return specialIDs;
    }

    public void setSpecialIDs(String specialIDs) {
        this.specialIDs = specialIDs;
    }
}
