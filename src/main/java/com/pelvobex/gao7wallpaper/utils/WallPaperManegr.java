package com.pelvobex.gao7wallpaper.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.IOException;

public class WallPaperManegr {

    /**
     * Sets the bitmap as the system wallpaper and tells the user whether it worked.
     */
    public static void setWallPaperByBitmap(Context context, WallpaperManager wallpaperManager, Bitmap bitmap) {
        try {
            wallpaperManager.setBitmap(bitmap);
            Toast.makeText(context, "壁纸设置成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "壁纸设置失败", Toast.LENGTH_SHORT).show();
        }
    }
}
