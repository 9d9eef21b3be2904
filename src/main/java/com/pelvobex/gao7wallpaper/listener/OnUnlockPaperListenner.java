/*
 * Pair of callbacks, each taking a PaperItem, for loading a video and for unlocking.
 */
package com.pelvobex.gao7wallpaper.listener;

import com.pelvobex.gao7wallpaper.bean.PaperItem;

public interface OnUnlockPaperListenner {
    void onLoadVideo(PaperItem paperItem);

    void onUnLock(PaperItem paperItem);
}
