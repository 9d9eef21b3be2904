package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;

public class HomePaperItem extends AlbumItem {


    /**
     * Adds nothing; the Parcel is read by AlbumItem's constructor.
     */
    protected HomePaperItem(Parcel in) {
        super(in);
    }
}
