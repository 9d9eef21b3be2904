package com.pelvobex.gao7wallpaper.utils;

import android.text.TextUtils;

import com.pelvobex.gao7wallpaper.bean.GsonLogin;
import com.pelvobex.gao7wallpaper.bean.UdbUserInfo;
import com.google.gson.Gson;

/**
 * The signed-in account (the account server's answer to a login). It is kept in
 * MyPreferencesHelper as JSON, so the user stays signed in across restarts until logout.
 */
public class UserHelper {

    private static final String UdbUserKey = "udb_user_info";
    private static UserHelper userHelper;
    private UdbUserInfo udbUserInfo;

    private UserHelper() {
        loadUdbInfo();
    }

    public static synchronized UserHelper getInstance() {
        if (userHelper == null) {
            userHelper = new UserHelper();
        }
        return userHelper;
    }

    /**
     * Reads the stored account again.
     */
    public void loadUdbInfo() {
        String json = MyPreferencesHelper.getInstance().getString(UdbUserKey);
        udbUserInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UdbUserInfo.class);
    }

    /**
     * Signs the account in and stores it.
     */
    public void setUdbUserInfo(GsonLogin gsonLogin) {
        udbUserInfo = gsonLogin;
        save();
    }

    /**
     * null while nobody is signed in.
     */
    public UdbUserInfo getUdbUserInfo() {
        return udbUserInfo;
    }

    public boolean userIsLogin() {
        return udbUserInfo != null && udbUserInfo.getUserID() > 0;
    }

    /**
     * 0 while nobody is signed in.
     */
    public int getUserID() {
        return userIsLogin() ? udbUserInfo.getUserID() : 0;
    }

    public void changeNickName(String nickName) {
        if (udbUserInfo != null) {
            udbUserInfo.setNickName(nickName);
            save();
        }
    }

    public void changeUserAvatar(String photoUrl) {
        if (udbUserInfo != null) {
            udbUserInfo.setPhotoUrl(photoUrl);
            save();
        }
    }

    public void changeBindPhone(String mobile) {
        if (udbUserInfo != null) {
            udbUserInfo.setMobile(mobile);
            save();
        }
    }

    public void logout() {
        udbUserInfo = null;
        save();
    }

    private void save() {
        MyPreferencesHelper.getInstance().putString(UdbUserKey, udbUserInfo == null ? "" : new Gson().toJson(udbUserInfo, UdbUserInfo.class));
    }
}
