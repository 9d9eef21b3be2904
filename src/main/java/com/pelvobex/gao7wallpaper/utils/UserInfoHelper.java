package com.pelvobex.gao7wallpaper.utils;

import android.text.TextUtils;

import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.bean.PaperVipInfo;
import com.pelvobex.gao7wallpaper.bean.UserInfo;
import com.pelvobex.gao7wallpaper.myenum.UserType;
import com.google.gson.Gson;

/**
 * The signed-in user's profile (the app server's user info). It is kept in MyPreferencesHelper as
 * JSON, so it survives restarts until logout.
 */
public class UserInfoHelper {

    private static final String UserInfoKey = "user_info";
    private static UserInfoHelper userInfoHelper;
    private UserInfo userInfo;

    private UserInfoHelper() {
        String json = MyPreferencesHelper.getInstance().getString(UserInfoKey);
        userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
    }

    public static synchronized UserInfoHelper getUserInstance() {
        if (userInfoHelper == null) {
            userInfoHelper = new UserInfoHelper();
        }
        return userInfoHelper;
    }

    public void saveUserInfo(GsonUserInfo gsonUserInfo) {
        userInfo = gsonUserInfo;
        save();
    }

    /**
     * null until a profile was saved, and after logout.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * True when an account is signed in and its profile is stored.
     */
    public boolean userIsLogin() {
        return userInfo != null && UserHelper.getInstance().userIsLogin();
    }

    /**
     * From the stored profile's vipInfo: level 1 is VIP, level 2 SVIP; no profile, no vipInfo, a
     * vipInfo whose isVip is false, or any other level is Ordinary.
     */
    public UserType getVipLevel() {
        if (!userIsLogin()) {
            return UserType.Ordinary;
        }
        PaperVipInfo vipInfo = userInfo.getVipInfo();
        if (vipInfo == null || Boolean.FALSE.equals(vipInfo.getVip())) {
            return UserType.Ordinary;
        }
        switch (vipInfo.getVipLevel()) {
            case 1:
                return UserType.VIP;
            case 2:
                return UserType.SVIP;
            default:
                return UserType.Ordinary;
        }
    }

    public boolean isVipUser() {
        return getVipLevel() != UserType.Ordinary;
    }

    public void changeNickName(String nickName) {
        if (userInfo != null) {
            userInfo.setUserName(nickName);
            save();
        }
    }

    public void changeUserDesc(String userDesc) {
        if (userInfo != null) {
            userInfo.setUserDesc(userDesc);
            save();
        }
    }

    public void changeUserMotto(String motto) {
        if (userInfo != null) {
            userInfo.setAuthorMotto(motto);
            save();
        }
    }

    public void logout() {
        userInfo = null;
        save();
    }

    private void save() {
        MyPreferencesHelper.getInstance().putString(UserInfoKey, userInfo == null ? "" : new Gson().toJson(userInfo, UserInfo.class));
    }
}
