// Stand-in for the Pangle (CSJ) ad SDK type com.bytedance.sdk.openadsdk.TTSplashAd, written from the
// app's callers (activity/FlashActivity, utils/TTADManager). The stand-in never serves one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
