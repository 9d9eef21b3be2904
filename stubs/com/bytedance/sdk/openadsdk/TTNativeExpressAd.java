// Stand-in for the Pangle (CSJ) ad SDK type com.bytedance.sdk.openadsdk.TTNativeExpressAd, written
// from the app's callers (utils/TTADManager, adapter/BaseADPaperMulityAdapter,
// adapter/HomeMulityAdAdapter, fragment/HomeFragment). The stand-in never serves one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    View getExpressAdView();

    void render();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
