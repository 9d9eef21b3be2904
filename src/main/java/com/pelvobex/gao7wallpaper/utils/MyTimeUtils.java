package com.pelvobex.gao7wallpaper.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyTimeUtils {

    /**
     * Today's date and day of the week, e.g. "12月16日 星期二".
     */
    public static String getTimeWeeksAndDay() {
        return new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(new Date());
    }
}
