/*
 * Runs the app-wide startup when the process starts. attachBaseContext installs MultiDex before
 * onCreate runs. onCreate then stores the application context, registers an Android log adapter
 * for Logger, sets the default load-more view for list adapters, starts the ad SDK and then the
 * push SDK, and finally computes the ad width the home screen uses. setHomeAdWidth is public and
 * static, so it can also be called from outside to recompute TTADManager.HomeAdWidth.
 */
package com.pelvobex.gao7wallpaper;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.pelvobex.gao7wallpaper.utils.ContextHolder;
import com.pelvobex.gao7wallpaper.utils.ScreenUtils;
import com.pelvobex.gao7wallpaper.utils.TTADManager;
import com.pelvobex.gao7wallpaper.view.LoadMoreView;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is stored first, before any SDK is started.
        ContextHolder.initAppContext(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        LoadMoreModuleConfig.setDefLoadMoreView(new LoadMoreView());
        initTTSDK(this);
        initPushSdk();
        initAdWidth(this);
    }

    private void initAdWidth(Context context) {
        setHomeAdWidth(context);
    }

    public static void setHomeAdWidth(Context context){
        int screenWidth = ScreenUtils.getScreenWidth(context); // 屏幕宽度
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.dp_19);// 左右的padding+两张图片之间的间距
        // The R.dimen.dp_19 offset covers the side padding plus the gap between two images. For
        // example, on a 1080 px screen where the offset is 57 px, the working area is 1023 px.
        // ScreenUtils.px2dp converts that to dp before it goes into HomeAdWidth, so readers of
        // that field get dp, not px.
        int WorkingAreaWeight = screenWidth - padding;
        int ItemWidth = ScreenUtils.px2dp(context, WorkingAreaWeight); //dp
        Log.e("TAG", "MyWidth: " + ItemWidth);
        TTADManager.HomeAdWidth = ItemWidth;
    }

    private void initPushSdk() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be installed here, before onCreate uses classes that may live
        // in them.
        MultiDex.install(this);
    }

    /**
     * 穿山甲广告
     * @param context
     */
    private void initTTSDK(Context context) {
        TTADManager.getInstance().initTT(context);
    }
}
