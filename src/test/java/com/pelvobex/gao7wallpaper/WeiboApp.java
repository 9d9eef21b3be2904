package com.pelvobex.gao7wallpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Weibo app and the Weibo SDK's native part: a Robolectric shadow of the SDK's IWBAPI
 * (com.sina.weibo.sdk.openapi.a), declared in robolectric.properties for the start and every test. The served SDK's
 * registration loads a native library that no JVM has, and no Weibo app is here to authorize with: registration does
 * nothing, and authorize answers nothing unless a test's own call to standInAuthorize hands a token.
 */
@Implements(className = "com.sina.weibo.sdk.openapi.a", isInAndroidSdk = false)
public class WeiboApp {
    private static Oauth2AccessToken pendingToken;

    @Implementation
    protected void registerApp(Context context, AuthInfo authInfo) {
    }

    /** Answers onComplete on the main thread with the token a test set through standInAuthorize (used once). */
    @Implementation
    protected void authorize(Activity activity, WbAuthListener listener) {
        Oauth2AccessToken token = pendingToken;
        pendingToken = null;
        if (token != null) new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(token));
    }

    /** Test hook, not part of the SDK: the next authorize answers with this token, as the SDK does once the user agrees. */
    public static void standInAuthorize(String uid, String accessToken, long expiresInSeconds) {
        Bundle token = new Bundle();
        token.putString("uid", uid);
        token.putString("access_token", accessToken);
        token.putString("expires_in", String.valueOf(expiresInSeconds));
        pendingToken = Oauth2AccessToken.parseAccessToken(token);
    }
}
