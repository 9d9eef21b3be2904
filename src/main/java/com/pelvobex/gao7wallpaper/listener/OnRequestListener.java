/*
 * Generic request callback that gives a typed result, or an error code and message.
 */
package com.pelvobex.gao7wallpaper.listener;

public interface OnRequestListener<T> {
    void onSuccess(T t);

    void onError(String code, String msg);
}
