// Stand-in for the Pangle (CSJ) ad SDK type com.bytedance.sdk.openadsdk.TTAdManager (what
// TTAdSdk.getAdManager() returns), written from the app's callers (utils/TTADManager).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public String getSDKVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
