/*
 * Wraps the search-screen server calls: related-word suggestions for a keyword, hot words by type,
 * the category list and paged search results. Each of these four calls encodes its arguments with
 * NetUtils.getStringParams, except loadCageData, which sends none. It then issues the NetFactory
 * request through the NetHelper singleton, parses the reply into BaseData with a Gson TypeToken,
 * and passes getData() to the listener. Failures reach the listener with the code "0" and the raw
 * message, and a null listener is skipped in both callbacks.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonHotWord;
import com.pelvobex.gao7wallpaper.bean.GsonRelativeWord;
import com.pelvobex.gao7wallpaper.bean.GsonSearchCage;
import com.pelvobex.gao7wallpaper.bean.GsonSearchResult;
import com.pelvobex.gao7wallpaper.bean.PaperCage;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.NetUtils;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class SearchModel extends BaseModel implements ISearchModel {
    private String TAG = SearchModel.class.getName();

    /**
     * Fetches suggestions related to keyword. Nothing is cached here, so each call issues a fresh
     * request: a caller that calls once per keystroke sends one request per keystroke.
     */
    @Override
    public void quickLoadRelateWord(String keyword, final OnRequestListener<GsonRelativeWord> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        String params = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getRelateWord(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {

                // The TypeToken subclass supplies the full GsonRelativeWord type to BaseData,
                // since a plain generic argument would be erased at runtime.
                BaseData<GsonRelativeWord> baseData = new BaseData<GsonRelativeWord>(responseData, new TypeToken<GsonRelativeWord>() {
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
    public void loadMatchSearchWord(String keyword, OnRequestListener<String> listener) {

    }

    /**
     * Loads the hot search words. type is a String here and is sent unchanged under the "type"
     * key.
     */
    @Override
    public void loadSearchHotWord(String type, final OnRequestListener<GsonHotWord> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        String params = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getSearchHotWord(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {

                BaseData<GsonHotWord> baseData = new BaseData<GsonHotWord>(responseData, new TypeToken<GsonHotWord>() {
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
     * Loads the category list. The request takes no parameters, so no map is built or encoded.
     */
    @Override
    public void loadCageData(final OnRequestListener<GsonSearchCage> onRequestListener) {
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getCageList(), new OnRequestDataListener() {

            @Override
            public void OnSuccess(String responseData) {
                BaseData<GsonSearchCage> baseData = new BaseData<GsonSearchCage>(responseData, new TypeToken<GsonSearchCage>() {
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
     * Runs a paged search, sending all seven arguments under keys with the same names. For
     * example, pageIndex 2 and keyword "sea" go into the map beside the five integer filters
     * searchType, source, original, sort and isCharge.
     */
    @Override
    public void loadSearchList(int pageIndex, int searchType, String keyword, int source, int original, int sort, int isCharge, final OnRequestListener<GsonSearchResult> onRequestListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("searchType", searchType);
        map.put("keyword", keyword);
        map.put("source", source);
        map.put("original", original);
        map.put("sort", sort);
        map.put("isCharge", isCharge);


        String params = NetUtils.getStringParams(map);
        NetHelper.getInstance().RequestData(NetFactory.getRequestApi().getSearchList(params), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String responseData) {
                // The reply is parsed before the null check. A null listener therefore receives
                // nothing, but the response is still parsed.
                BaseData<GsonSearchResult> baseData = new BaseData<GsonSearchResult>(responseData, new TypeToken<GsonSearchResult>() {
                }.getType());
                if (onRequestListener != null) {
                    onRequestListener.onSuccess(baseData.getData());
                }
            }

            @Override
            public void OnError(String error) {
                if (onRequestListener != null) {
                    // Failures carry the code "0" and the raw error text, the same as the other
                    // calls in this class.
                    onRequestListener.onError("0", error);
                }
            }
        });

    }

    @Override
    public void loadSearchUserList(int pageIndex, String keyword, OnRequestListener<PaperCage> listener) {

    }

    @Override
    public void loadSearchAlbumList(int pageIndex, String keyword, OnRequestListener<PaperCage> listener) {

    }
}
