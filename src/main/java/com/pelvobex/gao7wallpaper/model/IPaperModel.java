package com.pelvobex.gao7wallpaper.model;

import android.content.Context;

import com.pelvobex.gao7wallpaper.bean.GsonPaperList;
import com.pelvobex.gao7wallpaper.bean.GsonPriezeAuthorList;
import com.pelvobex.gao7wallpaper.bean.GsonRelatePaper;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Wallpaper actions such as relates, likes, follows and complaints. Results arrive through the
 * listener.
 */
public interface IPaperModel {

    //  加载作者关联作品列表
    void loadAuthorRelateList(int paperId, int pageIndex, final OnRequestListener<GsonPaperList> onRequestListener);

    //  加载作品关联作品列表
    void loadPaperRelateList(int paperId, int pageIndex, String tag, final OnRequestListener<GsonRelatePaper> onRequestListener);

    //  操作图片点赞
    void setLikeImages(Context context, int paperId, Boolean isLike, Boolean isPrize, OnRequestListener<GsonSuccess> requestListener);

    //  操作用户关注
    void setAttenionUser(Context context, int userId, Boolean isFocusOper, OnRequestListener<GsonSuccess> requestListener);

    // 加载图片点赞用户列表
    void getPrizeUserList(Context context, int paperId, int pageIndex, OnRequestListener<GsonPriezeAuthorList> requestListener);

    // 上传投诉图片
    void submitComplaintImages(LocalMedia file, OnRequestListener<GsonSuccess> requestListener);

    // 用户投诉
    void submitComplaintInfo(Context context, int paperId, int complaintType, int uploadType, String content, OnRequestListener<GsonSuccess> requestListener);

    void submitAdInfo(Context context, int paperId, int uploadType,int adid, OnRequestListener<GsonSuccess> requestListener);
}
