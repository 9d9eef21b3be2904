package com.pelvobex.gao7wallpaper.udb;

import android.content.Context;

import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Runs the account server's calls. The answers are the same envelope as the app server's
 * ({"ResultCode":"0","ResultMessage":"","Data":...}), so NetHelper reads them.
 */
public class UdbRequest {
    private static UdbRequest udbRequest;

    public static UdbRequest getInstance() {
        if (udbRequest == null) {
            udbRequest = new UdbRequest();
        }
        return udbRequest;
    }

    /**
     * Without a loading dialog. OnSuccess gets the envelope's Data when ResultCode is "0".
     */
    public void RequestData(Call<ResponseBody> call, OnRequestDataListener listener) {
        NetHelper.getInstance().RequestData(call, listener);
    }

    /**
     * Shows a loading dialog on context when it is not null. OnSuccess gets the envelope's Data
     * when ResultCode is "0", OnError its ResultMessage otherwise.
     */
    public void RequestData(Context context, Call<ResponseBody> call, OnRequestDataListener listener) {
        NetHelper.getInstance().RequestData(context, call, listener);
    }

    /**
     * OnSuccess gets the whole answer text, whatever its ResultCode.
     */
    public void RequestBaseData(Context context, Call<ResponseBody> call, OnRequestDataListener listener) {
        NetHelper.getInstance().BaseRequestData(context, call, listener);
    }

    /**
     * For a multipart upload; read like RequestData.
     */
    public void uploadFile(Context context, Call<ResponseBody> call, OnRequestDataListener listener) {
        NetHelper.getInstance().postMultipartData(context, call, listener);
    }
}
