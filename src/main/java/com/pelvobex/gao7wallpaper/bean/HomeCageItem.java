/*
 * Subclass of PaperCageNew whose only constructor passes a Parcel through to it.
 */
package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;

public class HomeCageItem extends PaperCageNew {

    protected HomeCageItem(Parcel in) {
        super(in);
    }
}
