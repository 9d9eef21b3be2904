// Stand-in for the Pangle (CSJ) ad SDK type com.bytedance.sdk.openadsdk.TTBannerAd, written from the
// app's callers (utils/TTADManager). The stand-in never serves one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTBannerAd {

    View getBannerView();

    void setSlideIntervalTime(int intervalMillis);
}
