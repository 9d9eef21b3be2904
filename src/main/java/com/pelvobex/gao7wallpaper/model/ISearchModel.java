/*
 * Declares search requests: categories, hot words, word matching and related words, and paged
 * searches over papers, albums and users.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonHotWord;
import com.pelvobex.gao7wallpaper.bean.GsonRelativeWord;
import com.pelvobex.gao7wallpaper.bean.GsonSearchCage;
import com.pelvobex.gao7wallpaper.bean.GsonSearchResult;
import com.pelvobex.gao7wallpaper.bean.PaperCage;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;

public interface ISearchModel {
    //  加载纸墙分类
    void loadCageData(final OnRequestListener<GsonSearchCage> onRequestListener);

    /**
     * The hot word type is a String, not an int like the searchType filter in loadSearchList.
     */
    void loadSearchHotWord(String type, final OnRequestListener<GsonHotWord> onRequestListener);

    /**
     * The listener is typed String, so callers get the reply as text rather than as a parsed bean.
     */
    void loadMatchSearchWord(String word, final OnRequestListener<String> onRequestListener);

    /**
     * source, original, sort and isCharge are int filters passed with searchType and
     * keyword.
     */
    void loadSearchList(int pageIndex, int searchType, String keyword, int source, int original, int sort,
                        int isCharge, final OnRequestListener<GsonSearchResult> onRequestListener);

    /**
     * Album and user searches deliver the same PaperCage type and take pageIndex before key.
     */
    void loadSearchAlbumList(int pageIndex, String key, final OnRequestListener<PaperCage> onRequestListener);
    void loadSearchUserList(int pageIndex, String key, final OnRequestListener<PaperCage> onRequestListener);
    // 快速加载相关词条
    void quickLoadRelateWord(String key, final OnRequestListener<GsonRelativeWord> onRequestListener);
}
