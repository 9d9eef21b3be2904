/*
 * Shared access point for the ad SDK. initTT initializes the SDK with appID, and initTTAdNative or
 * initAdList then creates the mTTAdNative loader that every load method calls into, so both must
 * run before any load. Splash and classic banner ads are loaded into caller callbacks and attached
 * to a container by a show method; loadBannerExtra instead loads, renders and attaches in one
 * call. Reward and full-screen video loads keep their listener in a field, so the later show call
 * can report completion to it. Feed ads are preloaded three at a time into ttadList and handed out
 * one by one by getAdItem, which triggers refills.
 */
package com.pelvobex.gao7wallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelvobex.gao7wallpaper.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TTADManager {

    /**
     * Created lazily by getInstance, so the ID fields, the loader and the ad queue below are
     * shared by every caller.
     */
    private static TTADManager ttadManager;

    //应用 id
    public String appID = "YOUR_APP_ID";
    //开屏广告广告位置id
    public String splashID = "YOUR_SPLASH_ID";
    //横幅广告
    public String bannerID = "YOUR_BANNER_ID";
    //视频广告广告位置id
    public String videoID = "YOUR_VIDEO_ID";

    //信息流广告
    public String listID = "YOUR_LIST_ID";


    private Context context;
    private TTAdNative mTTAdNative;
    private OnLoadADListener onLoadADListener;
    private OnLoadScreenFullADListener onLoadScreenFullADListener;

    //列数
    private int columNum = 3;
    //广告宽度
    public static int HomeAdWidth = 350;
    /**
     * FIFO queue of preloaded feed ads: loadAdListData appends to the tail and getAdItem takes
     * from the head. It is created by initAdList or by the first successful load.
     */
    private List<TTNativeExpressAd> ttadList;

    public static TTADManager getInstance() {
        if (ttadManager == null) {
            ttadManager = new TTADManager();
        }
        return ttadManager;
    }

    /**
     * With columNum 3, cellSize = (newSize - oldSize) / 3 using integer division. Returns 0 if
     * cellSize < number, else 3 * number + oldSize. Example: oldSize 2, newSize 20 gives cellSize
     * 6; number 4 returns 14, number 7 returns 0.
     */
    public int adInsertPosition(int oldSize, int newSize, int number) {
        int temp = 0;
        int itemSize = oldSize;
        int allSize = newSize;
        int item = columNum;
        int cellSize = (allSize - itemSize) / item;
        // If newSize is below oldSize, cellSize is negative, so any non-negative number returns 0.
        // Division truncates: a difference of 5 gives cellSize 1.
        if (cellSize < number) {
            return 0;
        } else {
            temp = item * number + itemSize;
            return temp;
        }
    }

    /**
     * 初始化穿山甲SDK
     */
    public void initTT(Context context) {
        this.context = context;
        // Sets the app name from resources, disables notifications and lock-screen landing pages,
        // and turns multi-process support on. initTTAdNative and the version log below both go
        // through TTAdSdk.getAdManager() after this call.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appID)
                //是否使用TextureView播放视频
                .useTextureView(false)
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                //是否允许sdk展示通知栏提示
                .allowShowNotify(false)
                //是否在锁屏场景支持展示广告落地页
                .allowShowPageWhenScreenLock(false)
                .debug(false)
                //允许直接下载的网络状态集合
                .directDownloadNetworkType(4, 5)
                //是否支持多进程
                .supportMultiProcess(true)
                .build());
        //获取SDK版本号
        Logger.d("Version: " + TTAdSdk.getAdManager().getSDKVersion() );
    }

    /**
     * 实例化加载广告接口
     */
    public void initTTAdNative(Context context) {
        // Every load method calls mTTAdNative directly and only loadAdListData checks it for null,
        // so this method or initAdList has to run first.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
    }

    /**
     * 加载开屏广告
     *
     * @param time             超时时间 毫秒
     * @param splashAdListener 回调
     */
    public void loadSplashView(int time, TTAdNative.SplashAdListener splashAdListener) {
        // Asks for an image the size of the full screen, measured from the application context.
        // time is passed to the SDK as the load timeout, and the loaded ad arrives in
        // splashAdListener for showSplashView.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(ContextHolder.getAppContext()), ScreenUtils.getScreenHeight(ContextHolder.getAppContext()))
                .build();
        //显示超时时间
        mTTAdNative.loadSplashAd(adSlot, splashAdListener, time);
    }

    /**
     * 显示开屏广告
     *
     * @param adContainer
     * @param ttSplashAd
     * @param onSplashClickListener
     */
    public void showSplashView(ViewGroup adContainer, TTSplashAd ttSplashAd, TTSplashAd.AdInteractionListener onSplashClickListener) {
        if (adContainer == null || ttSplashAd == null) {
            return;
        }
        //注册开屏广告的交互监听
        ttSplashAd.setSplashInteractionListener(onSplashClickListener);

        //连接开屏视图
        View window = ttSplashAd.getSplashView();
        //填充 开屏视图
        if (window != null) {
            // The old contents are cleared only when a splash view exists; a null view leaves the
            // container as it was.
            adContainer.removeAllViews();
            adContainer.addView(window);
        }

    }


    /**
     * 加载 横幅广告
     *
     * @param bannerAdListener 回调
     */
    public void loadBannerView(TTAdNative.BannerAdListener bannerAdListener) {
        // Requests a classic banner with a 600x260 image. The loaded TTBannerAd goes to
        // bannerAdListener and is then shown by showBannerViewSingle.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 260)
                .build();
        mTTAdNative.loadBannerAd(adSlot, bannerAdListener);
    }

    /**
     * Loads an express banner 350 wide and shows it in viewGroup directly. Only the first ad of
     * the result is used, and its view is added once it has rendered.
     */
    public void loadBannerExtra(ViewGroup viewGroup){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(bannerID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(350, 0)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.d("error: "+s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads){
                Logger.d("success");
                // The container is emptied as soon as the ads arrive, before rendering. Because
                // the view is added only in onRenderSuccess, a render failure leaves the container
                // empty.
                viewGroup.removeAllViews();
                TTNativeExpressAd adItem = ads.get(0);
                adItem.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Logger.d("ad Click" );
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Logger.d("ad Show");
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Logger.d("ad onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                     if(viewGroup!=null) {
                         viewGroup.removeAllViews();
                         viewGroup.addView(view);
                     }
                    }
                });
                adItem.render();
            }
        });
    }

    /**
     * 单次展示 横幅广告
     *
     * @param adContainer
     * @param ttBannerAd
     */
    public void showBannerViewSingle(ViewGroup adContainer, TTBannerAd ttBannerAd) {
        if (adContainer == null || ttBannerAd == null) {
            return;
        }
        //连接横幅视图
        View window = ttBannerAd.getBannerView();
        if (window == null) {
            return;
        }
        //设置轮播的时间间隔
        ttBannerAd.setSlideIntervalTime(30 * 1000);

        //填充广告视图
        adContainer.removeAllViews();
        adContainer.addView(window);
    }


    /**
     * 加载 激励视频 广告
     *
     * @param onLoadADListener 回调
     */
    public void loadVideoView(OnLoadADListener onLoadADListener) {
        // Kept in the field for showVideo, which reports completion and playback errors to it. The
        // load callbacks below use the parameter, which shadows the field.
        this.onLoadADListener = onLoadADListener;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(videoID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(ContextHolder.getAppContext()), ScreenUtils.getScreenHeight(ContextHolder.getAppContext()))
                .setRewardName("获取壁纸下载资格") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setOrientation(1) //设置期望视频播放的方向
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                if (onLoadADListener != null) {
                    onLoadADListener.OnError();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                if (onLoadADListener != null) {
                    onLoadADListener.OnSuccess(ttRewardVideoAd);
                }
            }

            @Override
            public void onRewardVideoCached() {
                Logger.d("onRewardVideoCached");
            }
        });


    }

    /**
     * 显示视频广告
     */
    public void showVideo(Activity mContext, TTRewardVideoAd mttRewardVideoAd) {
        // onVideoComplete and onVideoError go to the listener saved by the latest loadVideoView,
        // even if that call loaded a different ad. Reward verification and skipping are only
        // logged.
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Logger.d("onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Logger.d("onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                Logger.d("onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Logger.d("onVideoComplete");
                if (onLoadADListener != null) {
                    onLoadADListener.OnComplete();
                }
            }

            @Override
            public void onVideoError() {
                if (onLoadADListener != null) {
                    onLoadADListener.OnError();
                }
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                Logger.d("onRewardVerify");
            }

            @Override
            public void onSkippedVideo() {
                Logger.d("onSkippedVideo");
            }
        });
        //展示广告
        mttRewardVideoAd.showRewardVideoAd(mContext);


    }

    /**
     * Uses the same slot ID as the reward video, videoID. The listener is stored for
     * showFullScreenVideo, while the load callbacks use the parameter directly.
     */
    public void loadFullVideoView(OnLoadScreenFullADListener loadScreenFullADListener) {
        onLoadScreenFullADListener = loadScreenFullADListener;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(videoID)
                .setOrientation(1) //设置期望视频播放的方向
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                if (loadScreenFullADListener != null) {
                    loadScreenFullADListener.OnError();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (loadScreenFullADListener != null) {
                    loadScreenFullADListener.OnSuccess(ttFullScreenVideoAd);
                }
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        });
    }

    public void showFullScreenVideo(Activity mContext, TTFullScreenVideoAd ttFullScreenVideoAd) {
        // Only onVideoComplete is forwarded, to the listener from the latest loadFullVideoView.
        // Show, click, close and skip events are ignored, so this path never calls OnError.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onVideoComplete() {
                if (onLoadScreenFullADListener != null) {
                    onLoadScreenFullADListener.OnComplete();
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        });
        //展示广告
        ttFullScreenVideoAd.showFullScreenVideoAd(mContext);

    }


    /**
     * 实例化穿山甲广告
     */
    public void initAdList(Context context) {
        // Creates the queue once and then the loader. Call this before loadAdListData, which sends
        // nothing while mTTAdNative is null.
        if (ttadList == null) {
            ttadList = new ArrayList<>();
        }
        initTTAdNative(context);
    }

    /**
     * 请求多次 数据加入集合
     */
    public void loadAdListData() {
        // Requests 3 express feed ads per call, each HomeAdWidth wide.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(listID)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(HomeAdWidth, 0)
                .setImageAcceptedSize(640, 320)
                .setAdCount(3)
                .build();

        if (mTTAdNative == null) {
            return;
        }
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // Failures are only logged: the queue stays as it was, and getAdItem returns null
                // once it is empty.
                Logger.d("error: " + i + " msg: " + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (ttadList == null) {
                    ttadList = new ArrayList<>();
                }

                Logger.d("success: " + list.size());

                // The whole batch is appended, so several overlapping requests started from
                // getAdItem all add to the queue.
                ttadList.addAll(list);
            }
        });

    }

    /**
     * 取出 对应索引集合
     *
     * @return
     */
    public TTNativeExpressAd getAdItem() {

        // An empty or not yet created queue gives null, and no load is started in that case.
        if (ttadList == null || ttadList.size() == 0) {
            return null;
        }
        TTNativeExpressAd express = ttadList.get(0);
        ttadList.remove(0);
        // The refill check runs after the removal. With 5 queued, the first call leaves 4 and
        // loads nothing. The second leaves 3 and requests 3 more, and a third call before that
        // batch arrives leaves 2 and requests again.
        if (ttadList.size() <= 3) {
            loadAdListData();
        }
        return express;
    }

    /**
     * Reward video callbacks: OnSuccess and load-time OnError come from loadVideoView, while
     * OnComplete and playback OnError come from showVideo.
     */
    public interface OnLoadADListener {
        void OnSuccess(TTRewardVideoAd ttRewardVideoAd);

        void OnError();

        void OnComplete();
    }

    /**
     * Full-screen video callbacks: OnSuccess and OnError come from loadFullVideoView, and
     * OnComplete comes from showFullScreenVideo.
     */
    public interface OnLoadScreenFullADListener {
        void OnSuccess(TTFullScreenVideoAd ttFullScreenVideoAd);

        void OnError();

        void OnComplete();
    }

}
