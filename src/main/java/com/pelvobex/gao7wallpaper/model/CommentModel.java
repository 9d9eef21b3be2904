/*
 * Sends comment actions to the server: praising a comment and publishing a comment or reply.
 * praiseComment and publishComment each build a parameter map and turn it into one string with
 * NetUtils.getStringParams. That string goes to a request API method from NetFactory, which runs
 * through the NetHelper singleton. The JSON reply is wrapped in BaseData typed as GsonSuccess and
 * passed to the caller's listener. The album methods only fix some arguments and delegate to those
 * two.
 */
package com.pelvobex.gao7wallpaper.model;

import android.content.Context;

import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.NetUtils;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class CommentModel implements ICommentModel {
    // 点赞评论
    @Override
    public void praiseComment(Context context, int commentID, int objectID, final int commnetContentType, final OnRequestListener<GsonSuccess> onRequestListener) {
        // The map keys become the request parameter names, so they must stay spelled exactly as
        // written, including commnetContentType.
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentID", commentID);
        map.put("objectID", objectID);
        map.put("commnetContentType", commnetContentType);
        String s = NetUtils.getStringParams(map);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().userPraiseComment(s), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String json) {
                // BaseData is given the JSON text and the Type of GsonSuccess taken from a Gson
                // TypeToken; whatever getData() returns goes straight to the listener.
                BaseData<GsonSuccess> baseData = new BaseData<>(json, new TypeToken<GsonSuccess>() {}.getType());
                // With no listener the request is still sent; only the callback is skipped.
                if (onRequestListener != null)
                    onRequestListener.onSuccess(baseData.getData());
            }

            @Override
            public void OnError(String result) {
                // The error code argument is an empty string here; only the result text from
                // OnError carries information.
                if (onRequestListener != null)
                    onRequestListener.onError("", result);
            }
        });
    }

    // 点赞专辑评论
    @Override
    public void praiseAlbumComment(Context context, int commentID, int objectID, OnRequestListener<GsonSuccess> onRequestListener) {
        // Album comments are praise requests with commnetContentType fixed at 1; for example,
        // praiseAlbumComment(ctx, 12, 34, l) sends commentID 12, objectID 34 and
        // commnetContentType 1.
        praiseComment(context, commentID, objectID, 1, onRequestListener);
    }

    // 发布评论
    @Override
    public void publishComment(Context context, int objectID, String content, int commentType, int superiorID, String iphoneTag, String sourceSetID, String objectType, int commnetContentType, final OnRequestListener<GsonSuccess> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("objectID", objectID);
        map.put("content", content);
        map.put("commentType", commentType);
        // superiorID is sent under the commentID key; top-level album comments pass 0 here.
        map.put("commentID", superiorID);
        map.put("iphoneTag", iphoneTag);
        map.put("sourceSetID", sourceSetID);
        map.put("objectType", objectType);
        map.put("commnetContentType", commnetContentType);
        String s = NetUtils.getStringParams(map);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().userpublishComment(s), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String json) {
                BaseData<GsonSuccess> baseData = new BaseData<>(json, new TypeToken<GsonSuccess>() {}.getType());
                if (onRequestListener != null)
                    onRequestListener.onSuccess(baseData.getData());
            }

            @Override
            public void OnError(String result) {
                if (onRequestListener != null)
                    onRequestListener.onError("", result);
            }
        });
    }

    // 发布专辑评论
    @Override
    public void publishAlbumComment(Context context, int objectID, String content, OnRequestListener<GsonSuccess> onRequestListener) {
        // A top-level album comment: commentType 0, superior comment 0, empty iphoneTag,
        // sourceSetID and objectType, and commnetContentType 1.
        publishComment(context, objectID, content, 0, 0, "", "", "", 1, onRequestListener);
    }

    // 发布专辑评论-回复
    @Override
    public void publishAlbumAuthorComment(Context context, int objectID, String content, int superior_id, int tag, OnRequestListener<GsonSuccess> onRequestListener) {
        // A reply differs from a top-level album comment only in commentType 1 and in sending
        // superior_id as the commentID parameter.
        publishComment(context, objectID, content, 1, superior_id, "", "", "", 1, onRequestListener);
    }

}
