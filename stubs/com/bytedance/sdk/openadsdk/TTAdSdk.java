// Stand-in for the Pangle (CSJ) ad SDK class com.bytedance.sdk.openadsdk.TTAdSdk, written from the
// app's callers (utils/TTADManager). No registry serves the SDK. No ad is ever served: every load
// answers through its error callback, unless a test turns on standInServeRewardVideo.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static final TTAdManager adManager = new TTAdManager();

    static boolean serveRewardVideo;

    private TTAdSdk() {
    }

    /**
     * The stand-in has no ad network to set up.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /**
     * Test hook, not part of the SDK: while on, a reward-video load answers with an ad whose
     * showRewardVideoAd plays through to completion. Every other load still answers with an error.
     */
    public static void standInServeRewardVideo(boolean serve) {
        serveRewardVideo = serve;
    }
}
