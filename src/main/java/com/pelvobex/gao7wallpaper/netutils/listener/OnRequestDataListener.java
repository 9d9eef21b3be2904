/*
 * Callback that receives a request's result as raw text, or an error.
 */
package com.pelvobex.gao7wallpaper.netutils.listener;

public interface OnRequestDataListener {
    void OnSuccess(String data);

    void OnError(String error);
}
