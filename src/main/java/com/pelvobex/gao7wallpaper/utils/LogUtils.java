/*
 * Writes messages to Android's error log under the tag LogUtils, each prefixed with "msg: ".
 */
package com.pelvobex.gao7wallpaper.utils;

import android.util.Log;

public class LogUtils {
    public static Boolean isShowLog = true;

    public static void showError(String msg){
        Log.e("LogUtils", "msg: " + msg);
    }
    public static void showLog(String name,String msg){
        Log.e("LogUtils", "msg: " + msg);
    }
}
