/*
 * Forwards a value to the listener's onSuccess and does nothing when the listener is null; both
 * OnCallBackData overloads behave the same, differing only in parameter type.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.listener.OnRequestListener;

public class BaseModel {

    public void OnCallBackData(Class<?> clazz, OnRequestListener onRequestListener) {
        if (null != onRequestListener) {
            onRequestListener.onSuccess(clazz);
        }
    }

    public void OnCallBackData(Object institutionalCode, OnRequestListener onRequestListener) {
        if (null != onRequestListener) {
            onRequestListener.onSuccess(institutionalCode);
        }
    }

    public void OnCallBackErr() {

    }
}
