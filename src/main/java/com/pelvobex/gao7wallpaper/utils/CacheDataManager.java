/*
 * Reports and empties the app's internal cache directory, plus the external cache directory
 * whenever external storage reports MEDIA_MOUNTED. Sizes are summed recursively in bytes, then
 * formatted with two decimals and a K, M, GB or TB suffix.
 */
package com.pelvobex.gao7wallpaper.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理
 *
 */

public final class CacheDataManager
{

    public static String getTotalCacheSize(Context context)
    {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context)
    {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            deleteDir(context.getExternalCacheDir());
        }
    }

    // 删除目录下的内容，目录本身保留
    private static boolean deleteDir(File dir)
    {
        // Children go depth first, so a subdirectory is already empty when child.delete() runs; a
        // directory argument returns false, a file returns its delete() result, and null returns
        // false.
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            if (children != null)
            {
                for (String element : children)
                {
                    File child = new File(dir, element);
                    deleteDir(child);
                    child.delete();
                }
            }
            return false;
        }
        if (dir != null)
        {
            return dir.delete();
        }
        else
        {
            return false;
        }
    }

    // 获取文件大小
    private static long getFolderSize(File file)
    {
        long size = 0;
        try
        {
            // A null file, which getExternalCacheDir can return, throws inside the try and counts
            // as 0; a plain file also counts as 0 because listFiles gives null.
            File[] fileList = file.listFiles();
            if (fileList != null)
            {
                for (File child : fileList)
                {
                    if (child.isDirectory())
                    {
                        size = size + getFolderSize(child);
                    }
                    else
                    {
                        size = size + child.length();
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return size;
    }

    // 格式化单位
    public static String getFormatSize(double size)
    {
        // Under 1024 bytes prints "0K"; 1536 bytes gives 1.5 and "1.50K", 5242880 gives "5.00M",
        // rounding half up.
        double kiloByte = size / 1024;
        if (kiloByte < 1)
        {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1)
        {
            // Building from Double.toString rounds the decimal the double prints, not its exact
            // binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "K";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1)
        {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1)
        {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "GB";
        }
        // The terabyte branch builds the BigDecimal straight from the double, unlike the branches
        // above.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

}
