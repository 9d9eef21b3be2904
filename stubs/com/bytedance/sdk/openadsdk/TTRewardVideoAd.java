// Stand-in for the Pangle (CSJ) ad SDK type com.bytedance.sdk.openadsdk.TTRewardVideoAd, written from
// the app's callers (utils/TTADManager, fragment/PaperDetailFragment). Made only while a test has
// called TTAdSdk.standInServeRewardVideo(true); showing it plays through to completion at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;

public class TTRewardVideoAd {

    private final String rewardName;
    private final int rewardAmount;
    private final Handler mainHandler;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String rewardName, int rewardAmount, Handler mainHandler) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.mainHandler = mainHandler;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No video is played: the listener set at this moment is told, on the main thread, that the ad
     * was shown, played to the end, earned its reward and was closed.
     */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        mainHandler.post(() -> {
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, rewardAmount, rewardName, 0, "");
            l.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
