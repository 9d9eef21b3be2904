/*
 * Declares two parameterless requests, an app update check and ad management data, each answering
 * through its own typed listener.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonAdManager;
import com.pelvobex.gao7wallpaper.bean.GsonUpdate;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;

public interface IAppInfoModel {
    //  检查APP升级信息
    void cheAppUpdateInfo(final OnRequestListener<GsonUpdate> onRequestListener);

    // 加载广告管理数据
    void loadAdManagerData(final OnRequestListener<GsonAdManager> onRequestListener);
}
