/*
 * Holds one static method, getTimeForNow, which returns an empty string on every call.
 */
package com.pelvobex.gao7wallpaper.utils;

public class TimeUtils {
    public static String getTimeForNow(){
        return "";
    }
}
