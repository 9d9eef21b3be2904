/*
 * Declares the album detail requests: the album itself, its comments, and the users who liked or
 * rewarded it, each answered through an OnRequestListener.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonAlbumDetail;
import com.pelvobex.gao7wallpaper.bean.GsonComment;
import com.pelvobex.gao7wallpaper.bean.GsonLikeAlbumUser;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;

/**
 * loadAlbumLikeUser takes albumID, pageIndex and pageSize, while loadAlbumPrizeUser takes
 * pageIndex, pageSize and albumID; all are int, so a swapped order still compiles.
 */
public interface IAlbumModel {
    //  加载专辑详情
    void getAlbumDetail(int nAlbumID, final OnRequestListener<GsonAlbumDetail> onRequestListener);
    //  加载专辑评论列表
    void loadAlbumCommentList(int nAlbumID, int nPageIndex, final OnRequestListener<GsonComment> onRequestListener);
    //  加载专辑点赞用户列表
    void loadAlbumLikeUser(int albumID, int pageIndex,int pageSize, final OnRequestListener<GsonLikeAlbumUser> onRequestListener);
    //  加载专辑打赏用户列表
    void loadAlbumPrizeUser(int pageIndex, final int pageSize, int albumID, final OnRequestListener<GsonLikeAlbumUser> onRequestListener);
}
