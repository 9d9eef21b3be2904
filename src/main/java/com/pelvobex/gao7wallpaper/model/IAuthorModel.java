/*
 * Declares author and user requests: work lists, rankings, liked papers and albums, profile data,
 * fans and follows, and the join and profile-completion submissions.
 */
package com.pelvobex.gao7wallpaper.model;

import android.content.Context;

import com.pelvobex.gao7wallpaper.bean.GsonAttentionList;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorAlbum;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorList;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorPicList;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorWorkList;
import com.pelvobex.gao7wallpaper.bean.GsonLikeAuthorList;
import com.pelvobex.gao7wallpaper.bean.GsonLikePaperlist;
import com.pelvobex.gao7wallpaper.bean.GsonSimplePaperList;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * Author pages and the signed-in user's own data. Paged calls take a pageIndex, and every result
 * comes back through the listener.
 */
public interface IAuthorModel {
    /**
     * Takes a user id and page index but no page size, unlike loadAuthorListInfo below.
     */
    void loadAuthorWorkList(int userId, int pageIndex, final OnRequestListener<GsonAuthorWorkList> listener);// 超级达人-主页上方

    void loadAuthorListInfo(int pageIndex, int pageSize, final OnRequestListener<GsonAuthorList> listener);

    /**
     * Same signature and result type as loadAuthorListInfo, so the two are told apart only by
     * which method is called.
     */
    void loadExcellentAuthorListInfo(int pageIndex, int pageSize, final OnRequestListener<GsonAuthorList> listener); //精英榜-主页下方

    /**
     * The authorId selects whose wall is loaded.
     */
    void loadAuthorPictureList(int authorId, int pageIndex, int rankType, final OnRequestListener<GsonAuthorPicList> listener); // 达人主页-作品墙

    /**
     * Liked papers come back as GsonAuthorPicList, the same type as the picture wall, so both
     * lists share one bean type.
     */
    void loadAuthorLikePaperList(int authorId, int pageIndex, int pageSize, final OnRequestListener<GsonAuthorPicList> listener);

    void loadAuthorLikeAlbumList(int authorId, int pageIndex, int pageSize, final OnRequestListener<GsonAuthorAlbum> listener);

    void loadUserInfo(int userid, final OnRequestListener<GsonUserInfo> listener);

    void loadUserFace(int pageIndex,int pageSize,final OnRequestListener<GsonSimplePaperList> listener);

    void loadUserWallpaper(int pageIndex,int pageSize,final OnRequestListener<GsonSimplePaperList> listener);

    void loadUserAvatar(int pageIndex,int pageSize,final OnRequestListener<GsonSimplePaperList> listener);

    /**
     * Argument order is pageIndex then userId, the reverse of loadUserFansList and
     * loadUserAttentionList; both are int, so a swap compiles.
     */
    void loadUserAlbum(int pageIndex,int userId,final OnRequestListener<GsonSimplePaperList> listener);

    /**
     * These three take only a listener: no user id and no page.
     */
    void loadUserLikePaperList(final OnRequestListener<GsonLikePaperlist> listener);

    void loadUserLikeAuthorList(final OnRequestListener<GsonLikeAuthorList> listener);

    void getUserPaperList(final OnRequestListener<GsonLikePaperlist> listener);
    
    void loadUserFansList(int userId, int pageIndex, final OnRequestListener<GsonAttentionList> listener);
    
    void loadUserAttentionList(int userId, int pageIndex, final OnRequestListener<GsonAttentionList> listener);

    void sendJoinVerifySms(String phone,final OnRequestListener<GsonSuccess> listener);

    /**
     * Takes a Context and the avatar as a picture-library LocalMedia alongside the text fields,
     * all passed as strings, birthday included.
     */
    void completeUserInfo(Context context,String sex,String birthday,String city,String profession,String motto,String description,String faves, LocalMedia avatar,final OnRequestListener<GsonSuccess> listener);

    /**
     * An interface holds no state, so the mobile passed here and the phone given to
     * sendJoinVerifySms are separate arguments.
     */
    void submitOrignalAuthorInfo(String mobile,String name,String email,String code,String description,final OnRequestListener<GsonSuccess> listener);

    /**
     * Pairs a single LocalMedia with a mobile number and reports only a GsonSuccess.
     */
    void uploadFile(String mobile, LocalMedia media,final OnRequestListener<GsonSuccess> listener);
}
