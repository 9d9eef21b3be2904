package com.lorveria.videowallpaper.utils;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lorveria.videowallpaper.constant.Const;
import com.lorveria.videowallpaper.data.VideoInfo;
import com.lorveria.videowallpaper.service.VideoLiveWallpaperService;

public class VideoUtils {

    /**
     * Milliseconds to wait before the running wallpaper is sent the request broadcast.
     */
    public static long sSendTime = 1000;

    /**
     * Makes the video the live wallpaper. The file is stored as the wallpaper's video first. When
     * VideoLiveWallpaperService already is the wallpaper (and isPreview is false), it is sent
     * Const.ACTION_VIDEO_REQUEST with the video (Const.EXTRA_FILE_INFO) and showToast
     * (Const.EXTRA_TOAST) after sSendTime ms, and switches to it. Otherwise the system's live
     * wallpaper preview of the service is opened, where the user sets it.
     */
    public static void setVideoWallpaper(Context context, final VideoInfo videoInfo, boolean isPreview, final boolean showToast) {
        final Context appContext = context.getApplicationContext();
        VideoLiveWallpaperService.saveFilePath(appContext, videoInfo.getFilePath());
        ComponentName component = new ComponentName(appContext, VideoLiveWallpaperService.class);
        if (!isPreview && isCurrentWallpaper(appContext, component)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Const.ACTION_VIDEO_REQUEST);
                    intent.setPackage(appContext.getPackageName());
                    intent.putExtra(Const.EXTRA_FILE_INFO, videoInfo);
                    intent.putExtra(Const.EXTRA_TOAST, showToast);
                    appContext.sendBroadcast(intent);
                }
            }, sSendTime);
            return;
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isCurrentWallpaper(Context context, ComponentName component) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && component.equals(info.getComponent());
    }
}
