/*
 * Callbacks for a download: start, progress, saved local path, failure message.
 */
package com.pelvobex.gao7wallpaper.netutils.download;

public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish(String localPath);

    void onFail(String errMsg);
}
