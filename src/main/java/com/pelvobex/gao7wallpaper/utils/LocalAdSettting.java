/*
 * Holds ad settings passed to initLocalSettting and answers whether the home and user-page VIP ads
 * show. Both answers are true until settings with a VIP object are set, and then each returns its
 * matching flag.
 */
package com.pelvobex.gao7wallpaper.utils;

import com.pelvobex.gao7wallpaper.bean.GsonAdManager;

public class LocalAdSettting {
    private static LocalCacheUtils localCacheUtils;
    private GsonAdManager adManager;

    /**
     * Lazily fills its own static field, so it returns a different LocalCacheUtils from
     * LocalCacheUtils.getInstance().
     */
    public static LocalCacheUtils getInstance() {
        if (localCacheUtils == null) {
            localCacheUtils = new LocalCacheUtils();
        }
        return localCacheUtils;
    }

    public void initLocalSettting(GsonAdManager adManager) {
        this.adManager = adManager;

    }

    public Boolean showHomeVipAd() {

        if (adManager == null) {
            return true;
        }
        if (adManager.getVipObject() == null) {
            return true;
        }

        return adManager.getVipObject().isOriginalColumn();

    }


    public Boolean showUserVipAd() {

        if (adManager == null) {
            return true;
        }
        if (adManager.getVipObject() == null) {
            return true;
        }

        return adManager.getVipObject().isUserPage();

    }

}
