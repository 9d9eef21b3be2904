/*
 * Each engine registers its request receiver in onCreate and unregisters it in onDestroy. In
 * between, onSurfaceCreated sets surfaceReady and plays the saved path, visibility changes pause
 * or resume the player, and onSurfaceDestroyed clears the flag and releases the player. The
 * receiver and the lifecycle callbacks share mediaPlayer and surfaceReady, and every new video
 * goes through play, which first releases the old player.
 */
package com.lorveria.videowallpaper.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.lorveria.videowallpaper.constant.Const;
import com.lorveria.videowallpaper.data.VideoInfo;

import java.io.File;
import java.io.IOException;

/**
 * Live wallpaper that plays a video file on the wallpaper surface with MediaPlayer, looping and
 * muted. It plays the file stored by saveFilePath, and switches to the file of a
 * Const.ACTION_VIDEO_REQUEST broadcast (Const.EXTRA_FILE_INFO, a VideoInfo); with
 * Const.EXTRA_TOAST true it tells the user whether that worked.
 */
public class VideoLiveWallpaperService extends WallpaperService {

    /**
     * saveFilePath and getFilePath both use this private preferences file and key, so the path
     * saved last is the one the next surface plays.
     */
    private static final String PreferencesName = "video_wallpaper";
    private static final String FilePathKey = "file_path";

    /**
     * Stores the video the wallpaper plays, also after a restart.
     */
    public static void saveFilePath(Context context, String filePath) {
        context.getSharedPreferences(PreferencesName, Context.MODE_PRIVATE).edit().putString(FilePathKey, filePath).apply();
    }

    /**
     * Null when nothing was saved; play then returns false and no player is created.
     */
    private static String getFilePath(Context context) {
        return context.getSharedPreferences(PreferencesName, Context.MODE_PRIVATE).getString(FilePathKey, null);
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    class VideoEngine extends Engine {
        /**
         * Null while nothing plays: before a surface exists, after release, or after play failed.
         */
        private MediaPlayer mediaPlayer;
        private boolean surfaceReady;

        private final BroadcastReceiver requestReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                VideoInfo videoInfo = (VideoInfo) intent.getSerializableExtra(Const.EXTRA_FILE_INFO);
                // Short-circuit order: without a VideoInfo or a ready surface, play is not called
                // and played is false; a failing play has already released the old player, so
                // nothing plays afterwards.
                boolean played = videoInfo != null && surfaceReady && play(videoInfo.getFilePath());
                if (intent.getBooleanExtra(Const.EXTRA_TOAST, false)) {
                    Toast.makeText(getApplicationContext(), played ? "动态壁纸设置成功" : "动态壁纸设置失败", Toast.LENGTH_SHORT).show();
                }
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter filter = new IntentFilter(Const.ACTION_VIDEO_REQUEST);
            // RECEIVER_NOT_EXPORTED exists from API 33; with it only this app's broadcasts reach
            // the receiver, matching VideoUtils setting its own package on the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(requestReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(requestReceiver, filter);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surfaceReady = true;
            // Runs on each surface creation, so a recreated surface starts the saved video again
            // from the beginning.
            play(getFilePath(getApplicationContext()));
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (mediaPlayer == null) {
                return;
            }
            if (visible) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Cleared before release, so a request received later does not try to play on a
            // surface being destroyed.
            surfaceReady = false;
            release();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            unregisterReceiver(requestReceiver);
            release();
            super.onDestroy();
        }

        /**
         * Plays the file on the surface from the start, in place of the one playing. False when
         * there is no such file or MediaPlayer cannot play it.
         */
        private boolean play(String filePath) {
            // Releasing first means the previous video stops even when the new one cannot be
            // played.
            release();
            if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
                return false;
            }
            MediaPlayer player = new MediaPlayer();
            try {
                player.setSurface(getSurfaceHolder().getSurface());
                player.setDataSource(filePath);
                player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                player.setLooping(true);
                player.setVolume(0f, 0f);
                // prepare is synchronous: the calling thread waits until the file is ready or an
                // exception is thrown.
                player.prepare();
            } catch (IOException | IllegalStateException e) {
                e.printStackTrace();
                player.release();
                return false;
            }
            mediaPlayer = player;
            // When hidden, the prepared player waits for onVisibilityChanged(true) to start it.
            if (isVisible()) {
                mediaPlayer.start();
            }
            return true;
        }

        private void release() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
