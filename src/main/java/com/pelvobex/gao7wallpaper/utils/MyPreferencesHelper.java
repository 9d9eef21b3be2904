package com.pelvobex.gao7wallpaper.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences file, reached through the context kept by ContextHolder (set in
 * MyApplication.onCreate).
 */
public class MyPreferencesHelper {

    private static final String PreferencesName = "gao7wallpaper";
    private static MyPreferencesHelper myPreferencesHelper;
    private MyPreferencesHelper() {
    }

    /** Looked up each time through the application's context, which ContextHolder holds. */
    private SharedPreferences preferences() {
        return ContextHolder.getAppContext().getSharedPreferences(PreferencesName, Context.MODE_PRIVATE);
    }

    public static synchronized MyPreferencesHelper getInstance() {
        if (myPreferencesHelper == null) {
            myPreferencesHelper = new MyPreferencesHelper();
        }
        return myPreferencesHelper;
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * null when nothing is stored under the key.
     */
    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }
}
