/*
 * Declares wallpaper actions and lookups: related works, likes, follows, like-user lists,
 * complaints with image upload, and ad reports, each answered through a typed listener.
 */
package com.pelvobex.gao7wallpaper.model;

import android.content.Context;

import com.pelvobex.gao7wallpaper.bean.GsonPaperList;
import com.pelvobex.gao7wallpaper.bean.GsonPriezeAuthorList;
import com.pelvobex.gao7wallpaper.bean.GsonRelatePaper;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * The two related-list calls share wallId and type but return different beans, GsonPaperList and
 * GsonRelatePaper, and only the paper variant takes a label.
 */
public interface IPaperModel {

    //  加载作者关联作品列表
    void loadAuthorRelateList(int wallId, int type, final OnRequestListener<GsonPaperList> onRequestListener);

    //  加载作品关联作品列表
    void loadPaperRelateList(int wallId, int type, String label, final OnRequestListener<GsonRelatePaper> onRequestListener);

    //  操作图片点赞
    void setLikeImages(Context context, int objectID, Boolean isPaper, Boolean isLike, OnRequestListener<GsonSuccess> requestListener);

    //  操作用户关注
    void setAttenionUser(Context context, int userId, Boolean isFocusOper, OnRequestListener<GsonSuccess> requestListener);

    // 加载图片点赞用户列表
    void getPrizeUserList(Context context, int paperId, int pageIndex, OnRequestListener<GsonPriezeAuthorList> requestListener);

    // 上传投诉图片
    void submitComplaintImages(LocalMedia file, OnRequestListener<GsonSuccess> requestListener);

    // 用户投诉
    void submitComplaintInfo(Context context, int typeId, int wallId, int dataSource, String message, OnRequestListener<GsonSuccess> requestListener);

    /**
     * Unlike submitComplaintImages, this call and the other reporting calls take a Context first;
     * its three int arguments can be swapped without a compile error.
     */
    void submitAdInfo(Context context, int wallId, int userId,int intentType, OnRequestListener<GsonSuccess> requestListener);
}
