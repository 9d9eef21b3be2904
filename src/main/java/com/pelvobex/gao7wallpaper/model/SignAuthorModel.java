/*
 * Fetches a signed author's account data: the current balance and a paged account log list. Both
 * calls go through the NetHelper singleton, parse the reply into BaseData using a Gson TypeToken,
 * and hand getData() to the listener when one is present. Failures are reported with the code "0"
 * and the raw error text.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonAurhorSaleLog;
import com.pelvobex.gao7wallpaper.bean.GsonAuthorBalance;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.NetUtils;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class SignAuthorModel implements ISignAuthorModel {
    @Override
    public void getAurhorBalance(final OnRequestListener<GsonAuthorBalance> onRequestListener) {
        // The balance request carries no parameters, so no map is encoded.
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getAuthorBalance(), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {

                BaseData<GsonAuthorBalance> baseData = new BaseData<GsonAuthorBalance>(responseData, new TypeToken<GsonAuthorBalance>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    onRequestListener.onError("0", error);
                }
            }
        });
    }

    /**
     * Builds its own encoded string from pageIndex and pageSize. The string is named params2
     * because the parameter list already uses the name params.
     */
    @Override
    public void getAurhorLogList(int pageIndex, int pageSize, String params, final OnRequestListener<GsonAurhorSaleLog> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);

        String params2 = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getAuthorAccountLogList(params2), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {

                // The TypeToken gives BaseData the full GsonAurhorSaleLog type for Gson to
                // deserialize into.
                BaseData<GsonAurhorSaleLog> baseData = new BaseData<GsonAurhorSaleLog>(responseData, new TypeToken<GsonAurhorSaleLog>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {

                if (onRequestListener != null) {
                    onRequestListener.onError("0", error);
                }
            }
        });
    }

    @Override
    public void getAurhorWithdrawList(int pageIndex, int pageSize, String params, OnRequestListener<GsonAurhorSaleLog> listener) {

    }

    @Override
    public void submitAurhorApplyMoney(int money, String params) {

    }
}
