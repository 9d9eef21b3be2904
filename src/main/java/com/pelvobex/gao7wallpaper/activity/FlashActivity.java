/*
 * Splash screen. initUI starts a 10-second fallback timer and asks for a splash ad with a 5-second
 * load timeout. Any of these leads to startMainActivity: an ad error, a load timeout, the user
 * skipping the ad, the ad's countdown ending, or the fallback timer firing. startMainActivity
 * cancels the timer, then either just finishes (when isShowInHide is true) or opens MainActivity
 * and finishes. Both startMainActivity and onDestroy cancel the timer, so the delayed runnable
 * cannot start MainActivity after this screen is gone.
 */
package com.pelvobex.gao7wallpaper.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.utils.TTADManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

public class FlashActivity extends BaseActivity {
    @BindView(R.id.splash_ad_container)
    FrameLayout splashAdContainer;
    @BindView(R.id.ad_skip)
    TextView adSkip;
    public boolean canJump = false;
    @BindView(R.id.preload_view)
    TextView preloadView;
    @BindView(R.id.splash_ad_layout)
    RelativeLayout splashAdLayout;
    private TTADManager ttadManager;


    @Override
    public int setLayout() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_flash;
    }

    @Override
    public void initUI() {
        ImmersionBar.with(this).init();
        // This is the fallback: if no ad callback leaves the screen within MAX_WaitTime (10000
        // ms), the runnable opens the main screen anyway.
        handler.postDelayed(runnable,MAX_WaitTime);
        loadTTAD();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ad_skip, R.id.preload_view})
    public void onViewClicked(View view) {
        view.getId();
    }

    private void loadTTAD() {
        ttadManager = new TTADManager();
        ttadManager.initTTAdNative(this);
        // AD_LOADING (5000 ms) is shorter than the 10000 ms fallback, so the SDK's onTimeout or
        // onError normally fires first.
        ttadManager.loadSplashView(AD_LOADING, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.d("error: "+i+ " msg: " + s);
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // The ad is shown inside splashAdContainer. Only onAdSkip and onAdTimeOver leave
                // the screen; a click or a show keeps it open.
                ttadManager.showSplashView(splashAdContainer, ttSplashAd, new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {
                    }

                    @Override
                    public void onAdSkip() {
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        startMainActivity();
                    }
                });
            }
        });
    }

    /**
     * The Handler is created when the activity is constructed, which is on the main thread, so the
     * runnable is posted to the main looper.
     */
    Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startMainActivity();
        }
    };

    /**
     * 停止倒计时
     */
    private void stopCountDown(){
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        stopCountDown();
        super.onDestroy();
    }



    /**
     * When true, leaving the splash only closes this activity and does not start MainActivity. It
     * is false by default.
     */
    public Boolean isShowInHide = false;

    /*跳转到主界面*/
    void startMainActivity() {
        // The timer is cancelled first so the fallback runnable cannot run startActivity again
        // after an ad callback has already done so.
        stopCountDown();
        if (isShowInHide) {
            Logger.d("skip finish");
            finish();
        } else {
            Logger.d("skip welcome");
            startActivity(new Intent(this, MainActivity.class));
            this.finish();
        }
    }

    /**最大超时 毫秒*/
    public static final int MAX_WaitTime = 10000;
    /**
     * 开屏广告加载超时时间
     */
    public final static int AD_LOADING= 5000;
    public static final int AD_SHOW_SECTION = 5;
}
