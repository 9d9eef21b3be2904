/*
 * Builds local download paths, ROOT_DIR/<id>.jpg for images and ROOT_DIR/<id>.MOV for videos,
 * creating the top_Wallpaper folder under external storage when missing and logging each path.
 */
package com.pelvobex.gao7wallpaper.utils;

import android.os.Environment;

import com.orhanobut.logger.Logger;

import java.io.File;

public class FileUtils
{
    public static String FileType = ".jpg";
    public static String ViewType = ".MOV";
    public static final  String doanloadApkFileLoad ="top_Wallpaper_apk";
    public static final String downloadImageFileName ="top_Wallpaper";


    public static String DoanloadFile(int id)
    {
        String fileUrl = getLocalFileUrl().getAbsolutePath() + File.separator + id
                + FileType;
        Logger.d(fileUrl);
        return fileUrl;

    }

    public static String DownVideoFile(int id)
    {
        String fileUrl = getLocalFileUrl().getAbsolutePath() + File.separator + id
                + ViewType;
        Logger.d(fileUrl);
        return fileUrl;

    }

    /**
     * Computed once at class load as the external storage root plus "/top_Wallpaper".
     */
    public static final String ROOT_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath() + File.separator.concat("top_Wallpaper");

    private static File getLocalFileUrl()
    {
        File file = new File(ROOT_DIR);
        if (!file.exists())
        {
            try
            {
                // mkdir makes only this one level and signals failure by returning false, which is
                // ignored, so the path comes back whether or not the folder exists.
                file.mkdir();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
        return file;
    }
}
