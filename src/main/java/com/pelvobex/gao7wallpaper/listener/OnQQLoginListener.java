/*
 * Login callback that gives an open ID on success or an error message on failure.
 */
package com.pelvobex.gao7wallpaper.listener;

public interface OnQQLoginListener {
    void onSuccess(String openId);

    void onError(String errorMessage);
}
