// Stand-in for the QQ open SDK class com.tencent.tauth.Tencent (QQ sign-in), written from the app's
// caller fragment/BaseLoginFragment. No registry serves the SDK. No QQ app is there to sign in with,
// so login answers onCancel; only a test's own call to standInAuthorize makes the next login answer
// onComplete.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

    private static JSONObject pendingAuthorization;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Answers on the main thread: onComplete with the authorization a test set through
     * standInAuthorize (used once), otherwise onCancel.
     */
    public void login(Fragment fragment, String scope, IUiListener listener) {
        JSONObject response = pendingAuthorization;
        pendingAuthorization = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (response != null) {
                listener.onComplete(response);
            } else {
                listener.onCancel();
            }
        });
    }

    /**
     * login never opens a QQ screen, so no activity result belongs to it: nothing is delivered.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Test hook, not part of the SDK: the next login answers onComplete with
     * {"openid", "access_token", "expires_in" (seconds), "expires_time" (ms since the epoch when it
     * runs out)} instead of onCancel.
     */
    public static void standInAuthorize(String openid, String accessToken, long expiresInSeconds) {
        try {
            JSONObject response = new JSONObject();
            response.put("openid", openid);
            response.put("access_token", accessToken);
            response.put("expires_in", expiresInSeconds);
            response.put("expires_time", System.currentTimeMillis() + expiresInSeconds * 1000);
            pendingAuthorization = response;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
