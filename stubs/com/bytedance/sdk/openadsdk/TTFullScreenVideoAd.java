// Stand-in for the Pangle (CSJ) ad SDK type com.bytedance.sdk.openadsdk.TTFullScreenVideoAd, written
// from the app's callers (utils/TTADManager). The stand-in never serves one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
