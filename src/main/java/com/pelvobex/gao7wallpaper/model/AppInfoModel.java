/*
 * Fetches app-level data, namely the ad-manager settings and update information, through two
 * requests without parameters. Each method passes its NetFactory API call to NetHelper. On
 * success, BaseData parses the response into the bean named by a Gson TypeToken, and that data
 * goes to the caller's OnRequestListener. On failure, the listener gets an empty first argument
 * and the exception text. A null listener is skipped, so the request still runs but nothing is
 * reported. The class keeps no state between calls.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonAdManager;
import com.pelvobex.gao7wallpaper.bean.GsonUpdate;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.reflect.TypeToken;

public class AppInfoModel implements IAppInfoModel {

    /**
     * 得到App广告管理数据
     *
     * @param onRequestListener
     */
    @Override
    public void loadAdManagerData(OnRequestListener<GsonAdManager> onRequestListener) {
        // No parameter map is built, because getAppInfoDefault takes no arguments.
        NetHelper.getInstance().RequestData(
                NetFactory.getRequestApi().getAppInfoDefault(),
                new OnRequestDataListener() {
                    @Override
                    public void OnSuccess(String response) {
                        // The TypeToken subclass keeps the GsonAdManager type at runtime so that
                        // BaseData can parse into it despite erasure.
                        BaseData<GsonAdManager> base = new BaseData<>(response, new TypeToken<GsonAdManager>() {
                        }.getType());
                        // Copying the listener to a local and checking it for null lets callers
                        // pass null.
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
                }
        );
    }

    @Override
    public void cheAppUpdateInfo(OnRequestListener<GsonUpdate> onRequestListener) {
        // Like the ad request, getUpdateInfo is called without parameters.
        NetHelper.getInstance().RequestData(
                NetFactory.getRequestApi().getUpdateInfo(),
                new OnRequestDataListener() {
                    @Override
                    public void OnSuccess(String response) {
                        // The response is parsed into a GsonUpdate, and only its data is handed
                        // on.
                        BaseData<GsonUpdate> base = new BaseData<>(response, new TypeToken<GsonUpdate>() {
                        }.getType());
                        OnRequestListener listener = onRequestListener;
                        if (listener != null) {
                            listener.onSuccess(base.getData());
                        }
                    }

                    @Override
                    public void OnError(String exception) {
                        // On failure, no code is supplied as the first argument; only the
                        // exception text is forwarded.
                        OnRequestListener listener = onRequestListener;
                        if (listener != null) {
                            listener.onError("", exception);
                        }
                    }
                }
        );
    }

}
