/*
 * Declares comment actions: praising a comment and publishing a comment or reply, with album
 * shortcuts that fix some arguments.
 */
package com.pelvobex.gao7wallpaper.model;

import android.content.Context;

import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;

public interface ICommentModel {
    void praiseComment(Context context, int commentID, int objectID, final int commnetContentType,
                       final OnRequestListener<GsonSuccess> onRequestListener);

    /**
     * Takes no content type; CommentModel fixes it at 1.
     */
    void praiseAlbumComment(Context context, int commentID, int objectID,
                            final OnRequestListener<GsonSuccess> onRequestListener);

    /**
     * CommentModel names this commentID parameter superiorID and sends it under the commentID key.
     */
    void publishComment(Context context, int objectID, String detailContent, int commentType, int commentID,
                        String iphoneTag, String sourceSetID, String objectType, int commnetContentType,
                        final OnRequestListener<GsonSuccess> onRequestListener);

    void publishAlbumComment(Context context, int objectID, String detailContent,
                             final OnRequestListener<GsonSuccess> onRequestListener);

    void publishAlbumAuthorComment(Context context, int objectID, String detailContent, int commentID, int iphoneTag,
                             final OnRequestListener<GsonSuccess> onRequestListener);
}
