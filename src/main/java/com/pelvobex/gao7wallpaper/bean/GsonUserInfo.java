/*
 * Subclass of UserInfo whose only constructor passes a Parcel straight to UserInfo.
 */
package com.pelvobex.gao7wallpaper.bean;

import android.os.Parcel;

public class GsonUserInfo extends UserInfo{

    protected GsonUserInfo(Parcel in) {
        super(in);
    }


}
