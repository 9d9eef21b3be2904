/*
 * Loads one page of a category's wallpapers by encoding the paging and category arguments and
 * sending them through the NetHelper singleton. The reply is parsed into BaseData with a Gson
 * TypeToken. Unlike the other models, its error callback uses the code "Error" and prefixes the
 * message.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonSortDetail;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.NetUtils;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class SortModel extends BaseModel {

    /**
     * coverIds is sent under the key "listType", not under a key of its own name.
     */
    public void loadCageDetail(int pageIndex, int pageSize, int ocCategoryId, int categoryType, String coverIds, final OnRequestListener<GsonSortDetail> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("ocCategoryID", ocCategoryId);
        map.put("categoryType", categoryType);
        map.put("listType", coverIds);

        String params = NetUtils.getStringParams(map);
        // Passes a null Context to the RequestData overload that takes a Context.
        NetHelper.getInstance().RequestData(null, NetFactory.getRequestApi().getSortDetail(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {

                BaseData<GsonSortDetail> baseData = new BaseData<GsonSortDetail>(responseData, new TypeToken<GsonSortDetail>() {
                }.getType());
                if (onRequestListener != null) {

                    onRequestListener.onSuccess(baseData.getData());

                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    // A failure text of timeout reaches the listener as the code "Error" with the
                    // message "msg: timeout".
                    onRequestListener.onError("Error", "msg: " + error);
                }
            }
        });
    }

}
