/*
 * Sends album-related requests. Each method puts its arguments into a map under fixed keys,
 * flattens the map into one string with NetUtils.getStringParams, and hands the matching
 * NetFactory API call to NetHelper. On success, BaseData parses the response into the target bean
 * using a Gson TypeToken, and the bean's data goes to the caller's OnRequestListener. On failure,
 * the listener gets an empty first argument and the exception text. A null listener makes the
 * request still run, with its outcome dropped. The class holds no state, so calls do not affect
 * each other.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonAlbumDetail;
import com.pelvobex.gao7wallpaper.bean.GsonComment;
import com.pelvobex.gao7wallpaper.bean.GsonLikeAlbumUser;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.NetUtils;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * 专辑相关的接口请求
 */
public class AlbumModel implements IAlbumModel {

    @Override
    public void getAlbumDetail(int album, OnRequestListener<GsonAlbumDetail> onRequestListener) {
        HashMap<String, Object> params = new HashMap<>();
        // The album is the only parameter, sent under the key "albumID".
        params.put("albumID", album);
        String strParams = NetUtils.getStringParams(params);
        NetHelper.getInstance().RequestData(
                NetFactory.getRequestApi().getAlbumDetail(strParams),
                new OnRequestDataListener() {
                    @Override
                    public void OnSuccess(String response) {
                        // The anonymous TypeToken subclass keeps the generic type at runtime,
                        // which erasure would otherwise lose, so BaseData can build a
                        // GsonAlbumDetail from the response.
                        BaseData<GsonAlbumDetail> base = new BaseData<>(response, new TypeToken<GsonAlbumDetail>() {
                        }.getType());
                        // Copying to a local and checking it for null lets a caller pass null and
                        // still trigger the request.
                        OnRequestListener listener = onRequestListener;
                        if (listener != null) {
                            listener.onSuccess(base.getData());
                        }
                    }

                    @Override
                    public void OnError(String exception) {
                        OnRequestListener listener = onRequestListener;
                        if (listener != null) {
                            // No code is supplied as the first argument; only the exception text
                            // is passed on.
                            listener.onError("", exception);
                        }
                    }
                });
    }

    /**
     * 加载评论列表
     *
     * @param albumID
     * @param pageIndex
     * @param onRequestListener
     */
    @Override
    public void loadAlbumCommentList(int albumID, int pageIndex, OnRequestListener<GsonComment> onRequestListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("albumID", albumID);
        // pageIndex is passed through unchanged. Any paging range is left to the caller and the
        // endpoint.
        params.put("pageIndex", pageIndex);
        String strParams = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(
                NetFactory.getRequestApi().getAlbumCommentList(strParams),
                new OnRequestDataListener() {
                    @Override
                    public void OnSuccess(String response) {
                        // Each page of comments is parsed into a GsonComment.
                        BaseData<GsonComment> base = new BaseData<>(response, new TypeToken<GsonComment>() {
                        }.getType());
                        OnRequestListener listener = onRequestListener;
                        if (listener != null) {
                            listener.onSuccess(base.getData());
                        }
                    }

                    @Override
                    public void OnError(String exception) {
                        OnRequestListener listener = onRequestListener;
                        // Errors are forwarded in the same form as in the other requests, so
                        // callers can handle all of them the same way.
                        if (listener != null) {
                            listener.onError("", exception);
                        }
                    }
                });
    }

    /**
     * 加载赞列表
     *
     * @param albumID
     * @param pageIndex
     * @param pageSize
     * @param onRequestListener
     */
    @Override
    public void loadAlbumLikeUser(int albumID, int pageIndex, int pageSize, OnRequestListener<GsonLikeAlbumUser> onRequestListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("albumID", albumID);
        params.put("pageIndex", pageIndex);
        // Unlike the comment list, the page size comes from the caller here.
        params.put("pageSize", pageSize);
        String strParams = NetUtils.getStringParams(params);

        NetHelper.getInstance().RequestData(
                NetFactory.getRequestApi().getAlbumLikeUser(strParams),
                new OnRequestDataListener() {
                    @Override
                    public void OnSuccess(String response) {
                        // The like list is parsed into GsonLikeAlbumUser, the same bean used by
                        // the prize-user request.
                        BaseData<GsonLikeAlbumUser> base = new BaseData<>(response, new TypeToken<GsonLikeAlbumUser>() {
                        }.getType());
                        OnRequestListener listener = onRequestListener;
                        if (listener != null) {
                            listener.onSuccess(base.getData());
                        }
                    }

                    @Override
                    public void OnError(String exception) {
                        OnRequestListener listener = onRequestListener;
                        if (listener != null) {
                            listener.onError("", exception);
                        }
                    }
                });
    }

    /**
     * 获奖用户列表
     *
     * @param pageIndex
     * @param pageSize
     * @param album
     * @param onRequestListener
     */
    @Override
    public void loadAlbumPrizeUser(int pageIndex, int pageSize, int album, OnRequestListener<GsonLikeAlbumUser> onRequestListener) {
        // The argument order here (pageIndex, pageSize, album) differs from loadAlbumLikeUser
        // (albumID, pageIndex, pageSize). The map keys are the same, so swapped arguments would
        // not cause an error but would send the wrong values.
        HashMap<String, Object> params = new HashMap<>();
        params.put("albumID", album);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        String strParams = NetUtils.getStringParams(params);

        // Only the endpoint differs from the like-user request. The parameters and the result bean
        // are the same.
        NetHelper.getInstance().RequestData(
                NetFactory.getRequestApi().getAlbumPrizeUser(strParams),
                new OnRequestDataListener() {
                    @Override
                    public void OnSuccess(String response) {
                        // The prize-user response is parsed into GsonLikeAlbumUser, so it must
                        // have the same shape as the like-user list.
                        BaseData<GsonLikeAlbumUser> base = new BaseData<>(response, new TypeToken<GsonLikeAlbumUser>() {
                        }.getType());
                        OnRequestListener listener = onRequestListener;
                        if (listener != null) {
                            listener.onSuccess(base.getData());
                        }
                    }

                    @Override
                    public void OnError(String exception) {
                        OnRequestListener listener = onRequestListener;
                        // A failed prize-user request reaches the listener with an empty first
                        // argument, just like the other requests.
                        if (listener != null) {
                            listener.onError("", exception);
                        }
                    }
                });
    }

}
