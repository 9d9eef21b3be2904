package com.pelvobex.gao7wallpaper.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class SystemGelleryUtils {

    /**
     * Asks the media scanner to add the saved picture or video to the system gallery.
     */
    public static void updatePhotoAlbum(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
