/*
 * Declares the home screen requests: four paged lists taking pageIndex and pageSize, and one
 * unpaged list of recently joined authors.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonFreeData;
import com.pelvobex.gao7wallpaper.bean.GsonHomeData;
import com.pelvobex.gao7wallpaper.bean.GsonLastLoginIN;
import com.pelvobex.gao7wallpaper.bean.GsonLeaderData;
import com.pelvobex.gao7wallpaper.bean.GsonVideoData;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;

/**
 * HomeMedel sends the page values as pageIndex and pageSize. It passes the parsed reply to the
 * listener, or on failure an empty error code with the error text.
 */
public interface IHomeMedel {
    // 获取首页数据（分页）
    void loadData(int pageIndex, int pageSize, final OnRequestListener<GsonHomeData> onRequestListener);
    // 获取首页视频列表
    void loadVideoList(int pageIndex, int pageSize, final OnRequestListener<GsonVideoData> onRequestListener);
    // 获取好图免费的数据
    void loadFreeList(int pageIndex, int pageSize, final OnRequestListener<GsonFreeData> onRequestListener);
    // 获取超级达人列表
    void loadLeaderList(int pageIndex, int pageSize, final OnRequestListener<GsonLeaderData> onRequestListener);
    // 获取最近入驻作者列表
    void loadLastJoinAuthor(final OnRequestListener<GsonLastLoginIN> onRequestListener);
}
