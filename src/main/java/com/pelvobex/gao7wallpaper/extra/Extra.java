/*
 * Groups shared constants in nested holder classes: app keys, request and bundle key names, and
 * numeric or string codes for search filters, list types, lock states, user types and push open
 * targets. Fields declared final are compile-time constants inlined into callers, while the plain
 * static ones are read at run time and can be reassigned.
 */
package com.pelvobex.gao7wallpaper.extra;

public class Extra {

    public static class AppKey {
        public static final String QQ_App_ID = "YOUR_QQ_APP_ID";
        public static final String QQ_App_KEY = "YOUR_QQ_APP_KEY";

        public static final String WeiBo_Key = "YOUR_WEIBO_KEY";
        public static final String WeiBo_Secret = "YOUR_WEIBO_SECRET";

        public static final String Wx_App_ID = "YOUR_WX_APP_ID";
        public static final String Wx_App_KEY = "YOUR_WX_APP_KEY";

        public static final String YouMeng_App_KEY = "YOUR_UMENG_APP_KEY";
    }

    public static class ExtraPaper {
        public static String PaperRequestWallID = "WallID";
        public static String PaperRequestLabel = "Label";
        /**
         * Same string as ExtraCage.PaperCageType, so both name one key and a value stored under
         * either is read by the other.
         */
        public static String PaperRequestType = "ResourceType";
    }


    public static class PaperShowType {
        /**
         * Shares the value 4 with LockPaperType.Type_Pay but lives in a separate group, so the two
         * are not linked.
         */
        public static int Show_Pay_Item = 4;
    }

    public static class PaperImgType {
        public static int imgtype_avatar = 2;
    }

    public static class ExtraSearch {
        /**
         * Search type codes are not in declaration order: live is 1 and static is 2, with 0
         * meaning all.
         */
        public static int SearchType_All = 0;
        public static int SearchType_Static = 2;
        public static int SearchType_Live = 1;

        public static int SearchSource_All = 0;
        public static int SearchSource_or = 1;

        public static int SearchOrigin_All = 0;
        public static int SearchOrigin_or = 1;
    }

    public static class ExtraCage {
        public static final String PaperCate = "PaperCate";
        public static final String PaperCategoryID = "PaperCategoryID";
        public static final String PaperCageType = "ResourceType";
        public static final String ListType = "ListType";
        /**
         * List type codes are strings, so compare them with equals; "0" and the int 0 are not
         * interchangeable.
         */
        public static final String ListTypeNew = "0";
        public static final String ListTypeFeatured = "1";
        public static final String ListTypeShopping = "2";
    }

    public static class MenuOpenTypen {
        public static final int Type_OpenVideo = 101;
        public static final int Type_OpenLeaderBoard = 102;
        public static final int Type_OpenFree = 103;
    }

    public static class UserType {
        public static final int Type_Base = 0;
        public static final int Type_Special = 1;
    }

    public static class RequetInternet {
        /**
         * The leading zeros are part of the code; parsing these to int would turn them into 1 and
         * 2.
         */
        public static final String Type_LocalNet = "0001";
        public static final String Type_Self = "0002";
    }

    /**
     * 0免费，1需付爬图币才能下载，4需要付费购买，5需要观看视频才能下载，6观看视频或者付费购买
     */
    public static class LockPaperType {
        public static final int Type_UnLock = 0;
        public static final int Type_Coin = 1;
        public static final int Type_Pay = 4;
        public static final int Type_Video = 5;
        public static final int Type_PayOrVideo = 6;
    }

    /**
     * 验证手机号码是否有注册记录，Type_Phone_isExit代表已有记录
     */
    public static class UdbStaticWord {
        public static final String Type_Phone_isExit = "1011";
    }

    /**
     * 推送打开类型
     * 2:跳2级页面
     * 4:打开H5页面
     * 24:进入首页
     */
    public static class JGPushOpenType {
        public static final String Type_Album_Detail = "2";
        public static final String Type_Webview = "4";
        public static final String Type_Home = "24";
    }
}
