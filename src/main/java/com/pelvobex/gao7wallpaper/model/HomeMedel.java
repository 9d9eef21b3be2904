/*
 * Loads the home screen's paged feeds and the list of recently joined authors. The four paged
 * methods put the page index and size into a map, which NetUtils.getStringParams turns into one
 * string. They then run the matching request API call from NetFactory through the NetHelper
 * singleton. The JSON reply is wrapped in BaseData with the target bean type and passed to the
 * listener. These methods differ only in the API method and the result type, and
 * loadLastJoinAuthor sends no parameters at all.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonFreeData;
import com.pelvobex.gao7wallpaper.bean.GsonHomeData;
import com.pelvobex.gao7wallpaper.bean.GsonLastLoginIN;
import com.pelvobex.gao7wallpaper.bean.GsonLeaderData;
import com.pelvobex.gao7wallpaper.bean.GsonVideoData;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.NetUtils;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class HomeMedel implements IHomeMedel {
    @Override
    public void loadData(int pageindex, int pagesize, final OnRequestListener<GsonHomeData> onRequestListener) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageindex);
        paramsMap.put("pageSize", pagesize);
        String s = NetUtils.getStringParams(paramsMap);

        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getHomeData(s), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String json) {
                // The TypeToken gives BaseData the Type of GsonHomeData; the anonymous subclass
                // form, with braces, is how Gson's TypeToken captures a type.
                BaseData<GsonHomeData> baseData = new BaseData<>(json, new TypeToken<GsonHomeData>() {}.getType());
                // A null listener means the reply is fetched and discarded.
                if (onRequestListener != null)
                    onRequestListener.onSuccess(baseData.getData());
            }

            @Override
            public void OnError(String result) {
                // No error code is supplied: callers receive an empty string as the code and the
                // raw error result as the message.
                if (onRequestListener != null)
                    onRequestListener.onError("", result);
            }
        });

    }

    @Override
    public void loadVideoList(int pageindex, int pagesize, final OnRequestListener<GsonVideoData> onRequestListener) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageindex);
        paramsMap.put("pageSize", pagesize);
        String s = NetUtils.getStringParams(paramsMap);

        // Same request shape as loadData, but the string goes to getVideoList and the reply is
        // typed as GsonVideoData.
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getVideoList(s), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String json) {
                BaseData<GsonVideoData> baseData = new BaseData<>(json, new TypeToken<GsonVideoData>() {}.getType());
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

    @Override
    public void loadFreeList(int pageindex, int pagesize, final OnRequestListener<GsonFreeData> onRequestListener) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageindex);
        paramsMap.put("pageSize", pagesize);
        String s = NetUtils.getStringParams(paramsMap);

        // For the same page index and size, the parameter string matches loadData's; only the API
        // method and result type change.
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getFreeList(s), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String json) {
                BaseData<GsonFreeData> baseData = new BaseData<>(json, new TypeToken<GsonFreeData>() {}.getType());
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

    @Override
    public void loadLeaderList(int pageindex, int pagesize, final OnRequestListener<GsonLeaderData> onRequestListener) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageindex);
        paramsMap.put("pageSize", pagesize);
        String s = NetUtils.getStringParams(paramsMap);

        // Leader-list page request, parsed as GsonLeaderData.
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getLeaderList(s), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String json) {
                BaseData<GsonLeaderData> baseData = new BaseData<>(json, new TypeToken<GsonLeaderData>() {}.getType());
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

    @Override
    public void loadLastJoinAuthor(final OnRequestListener<GsonLastLoginIN> onRequestListener) {
        // getJoinAuthorList takes no parameter string, so there is no map and no paging arguments
        // are sent.
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getJoinAuthorList(), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String json) {
                BaseData<GsonLastLoginIN> baseData = new BaseData<>(json, new TypeToken<GsonLastLoginIN>() {}.getType());
                if (onRequestListener != null)
                    onRequestListener.onSuccess(baseData.getData());
            }

            @Override
            public void OnError(String result) {
                // Errors are reported with an empty code, as in the paged methods.
                if (onRequestListener != null)
                    onRequestListener.onError("", result);
            }
        });

    }
}
