package com.pelvobex.gao7wallpaper.bean;

/**
 * One home banner page: an image and title that open an album of an author.
 */
public class HomeCarouseItem {

    private String image;
    private String title;
    private int userID;
    private int albumID;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getUserID() {
        return userID;
    }

    public int getAlbumID() {
        return albumID;
    }
}
