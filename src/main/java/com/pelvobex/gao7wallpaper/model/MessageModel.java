/*
 * Fetches user messages and the message count from the message API. Each fetch sends its request
 * through the NetHelper singleton using NetFactory.getMessageApi. The JSON reply is parsed with
 * BaseData typed as GsonMessageList and handed to the listener, and failures are reported with the
 * code "0".
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonMessageList;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.NetUtils;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class MessageModel implements IMessageModel {
    @Override
    public void loadMessage(final int msgType, int pageIndex, int timeStamp, final OnRequestListener<GsonMessageList> onRequestListener) {
        // msgType, timeStamp and pageIndex go into one map that NetUtils.getStringParams turns
        // into the single string getMessageList expects.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("msgType", msgType);
        paramsMap.put("timeStamp", timeStamp);
        paramsMap.put("pageIndex", pageIndex);
        String s = NetUtils.getStringParams(paramsMap);
        // Messages use getMessageApi, a separate API from the getRequestApi used by the home and
        // comment calls.
        NetHelper.getInstance().RequestData(NetFactory.getMessageApi().getMessageList(s), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String result) {
                BaseData<GsonMessageList> baseData = new BaseData<>(result, new TypeToken<GsonMessageList>(){}.getType());
                if (onRequestListener!=null) onRequestListener.onSuccess(baseData.getData());
            }

            @Override
            public void OnError(String result) {
                // Errors carry the code "0", where HomeMedel and CommentModel pass an empty
                // string, so a listener comparing codes sees different values per model.
                if (onRequestListener!=null) onRequestListener.onError("0", result);
            }
        });
    }
    @Override
    public void getMessageCount(final OnRequestListener<GsonMessageList> onRequestListener) {
        // The count call has no parameters and so builds no map; its reply is parsed into the same
        // GsonMessageList type as the list.
        NetHelper.getInstance().RequestData(NetFactory.getMessageApi().getMessageCount(), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String result) {
                BaseData<GsonMessageList> baseData = new BaseData<>(result, new TypeToken<GsonMessageList>(){}.getType());
                if (onRequestListener!=null) onRequestListener.onSuccess(baseData.getData());
            }

            @Override
            public void OnError(String result) {
                if (onRequestListener!=null) onRequestListener.onError("0", result);
            }
        });
    }

    @Override
    public void operatorMessage(int msgID, int login_UserID, int msgStatus, OnRequestListener<GsonSuccess> onRequestListener) {

    }
}
