/*
 * Gives any holder of a Bundle typed readers: an implementer supplies getBundle() and each default
 * reads one key from it. The caller's default (or 0, false or null) comes back when the key is
 * absent and also when the bundle itself is null.
 */
package com.pelvobex.gao7wallpaper.dialog.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleAction {

    Bundle getBundle();

    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int def) {
        return getBundle() != null ? getBundle().getInt(key, def) : def;
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * The default is declared int and widened before it reaches Bundle.getLong, so only whole
     * int-range defaults can be given; getLong(k, 5) yields 5L for a missing key.
     */
    default long getLong(String key, int def) {
        return getBundle() != null ? getBundle().getLong(key, def) : def;
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    /**
     * Same int default as getLong: getFloat(k, 2) returns 2.0f when k is missing or the bundle is
     * null.
     */
    default float getFloat(String key, int def) {
        return getBundle() != null ? getBundle().getFloat(key, def) : def;
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int def) {
        return getBundle() != null ? getBundle().getDouble(key, def) : def;
    }

    default boolean getBoolean(String key) {
        return getBoolean(key,false);
    }

    default boolean getBoolean(String key,boolean def) {
        return getBundle() != null ? getBundle().getBoolean(key,def) : def;
    }

    default String getString(String key) {
        return getBundle() != null ? getBundle().getString(key) : null;
    }

    default <P extends Parcelable> P getParcelable(String key) {
        return getBundle() != null ? getBundle().getParcelable(key) : null;
    }

    default <S extends Serializable> S getSerializable(String key) {
        // The cast is unchecked because of erasure, so a stored value of another type fails with
        // ClassCastException at the caller's assignment, not here.
        return getBundle() != null ? (S) getBundle().getSerializable(key) : null;
    }

    default ArrayList<String> getStringArrayList(String key) {
        return getBundle() != null ? getBundle().getStringArrayList(key):null;
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        return getBundle() != null ? getBundle().getIntegerArrayList(key):null;
    }

}
