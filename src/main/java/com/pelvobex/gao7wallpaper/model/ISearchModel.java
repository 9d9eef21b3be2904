package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonHotWord;
import com.pelvobex.gao7wallpaper.bean.GsonRelativeWord;
import com.pelvobex.gao7wallpaper.bean.GsonSearchCage;
import com.pelvobex.gao7wallpaper.bean.GsonSearchResult;
import com.pelvobex.gao7wallpaper.bean.PaperCage;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;

/**
 * Search requests for categories, hot words, matches and result lists.
 */
public interface ISearchModel {
    //  加载纸墙分类
    void loadCageData(final OnRequestListener<GsonSearchCage> onRequestListener);

    void loadSearchHotWord(String deviceID, final OnRequestListener<GsonHotWord> onRequestListener);

    /**
     * Match results arrive as a raw String rather than a parsed Gson type.
     */
    void loadMatchSearchWord(String word, final OnRequestListener<String> onRequestListener);

    /**
     * colourID, width, height and orientation are int filters passed with searchType and
     * searchWord.
     */
    void loadSearchList(int searchType, int pageIndex, String searchWord, int colourID, int width, int height,
                        int orientation, final OnRequestListener<GsonSearchResult> onRequestListener);

    /**
     * Album and user searches both return PaperCage.
     */
    void loadSearchAlbumList(int pageIndex, String key, final OnRequestListener<PaperCage> onRequestListener);
    void loadSearchUserList(int pageIndex, String key, final OnRequestListener<PaperCage> onRequestListener);
    // 快速加载相关词条
    void quickLoadRelateWord(String key, final OnRequestListener<GsonRelativeWord> onRequestListener);
}
