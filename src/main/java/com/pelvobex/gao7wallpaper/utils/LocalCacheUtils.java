package com.pelvobex.gao7wallpaper.utils;

import android.text.TextUtils;
import android.util.Log;

import com.pelvobex.gao7wallpaper.bean.GsonLikePaperlist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * In-memory sets of liked ids held by a lazily created singleton. Nothing here writes them to
 * storage, so they last only while the process runs.
 */
public class LocalCacheUtils {
    private static LocalCacheUtils localCacheUtils;
    private List<String> albumIDList;
    private List<Integer> authorNameList;
    private List<String> mypaperList;
    private List<String> recentLockPaperList;
    private List<String> paperIDList;


    public static LocalCacheUtils getInstance() {
        if (localCacheUtils == null) {
            localCacheUtils = new LocalCacheUtils();
        }
        return localCacheUtils;
    }

    /**
     * Empties the lists but keeps the list objects, so later add* calls append to an empty list.
     */
    public void clearUserData() {
        if (authorNameList != null) {
            authorNameList.clear();
        }
        if (mypaperList != null) {
            mypaperList.clear();
        }

        if (paperIDList != null) {
            paperIDList.clear();
        }

        if (albumIDList != null) {
            albumIDList.clear();
        }

        if (recentLockPaperList != null) {
            recentLockPaperList.clear();
        }
    }

    /**
     * Each comma-separated field replaces the matching list. An empty field leaves that list
     * unchanged.
     */
    public void saveUserLikeImages(GsonLikePaperlist likePaperlist) {
        if (!TextUtils.isEmpty(likePaperlist.getSpecialIDs())) {
            try {
                saveAlbumList(new ArrayList<>(Arrays.asList(likePaperlist.getSpecialIDs().split(","))));
            } catch (Exception e) {
                Log.e("TAG", "error:  " + e.getMessage());
            }
        }

        if (!TextUtils.isEmpty(likePaperlist.getWallpaperIDs())) {
            try {
                savePaperList(new ArrayList<>(Arrays.asList(likePaperlist.getWallpaperIDs().split(","))));
            } catch (Exception e) {
                Log.e("TAG", "error:  " + e.getMessage());
            }
        }
    }

    //  收藏的作者

    public void saveAuthorList(List<Integer> followCreatorList) {
        if (authorNameList == null) {
            authorNameList = new ArrayList<>();
        }
        if (authorNameList.size() > 0) {
            authorNameList.clear();
        }
        authorNameList.addAll(followCreatorList);
    }

    public Boolean isContainAuthor(int followCreatorList) {
        if (authorNameList == null) {
            return false;
        }
        if (authorNameList.size() == 0) {
            return false;
        }
        if (authorNameList.contains(followCreatorList)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts the list if saveAuthorList has not filled it yet.
     */
    public void addLikeAuthor(int averageColor) {
        if (authorNameList == null) {
            authorNameList = new ArrayList<>();
        }
        if (!authorNameList.contains(averageColor)) {
            authorNameList.add(averageColor);
        }

    }
    /**
     * The parameter is Integer, so remove(Object) drops the matching value. An int argument would
     * remove by index instead.
     */
    public void removeLikeAuthor(Integer averageColor) {
        if (authorNameList == null) {
            return;
        }
        if (authorNameList.size() == 0) {
            return;
        }
        if (authorNameList.contains(averageColor)) {
            authorNameList.remove(averageColor);
        }

    }
    //    收藏的图片
    public void savePaperList(List<String> followImageList) {
        if (paperIDList == null) {
            paperIDList = new ArrayList<>();
        }
        if (paperIDList.size() > 0) {
            paperIDList.clear();
        }
        paperIDList.addAll(followImageList);
    }

    /**
     * Ids are compared as decimal strings. For example 42 matches "42" but not "042". An id of 0
     * counts as no id.
     */
    public Boolean isLikePaper(int followCreatorList) {
        if (followCreatorList==0){
            return false;
        }
        if (paperIDList == null) {
            return false;
        }
        if (paperIDList.size() == 0) {
            return false;
        }
        if (paperIDList.contains(String.valueOf(followCreatorList))) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Like the other add methods, this starts the list if no save has filled it yet.
     */
    public void addLikePaper(String averageColor) {
        if (averageColor==null){
            return;
        }
        if (paperIDList == null) {
            paperIDList = new ArrayList<>();
        }
        if (!paperIDList.contains(averageColor)) {
            paperIDList.add(averageColor);
        }
    }
    public void removeLikePaper(String averageColor) {
        if (averageColor==null){
            return;
        }
        if (paperIDList == null) {
            return;
        }
        if (paperIDList.size() == 0) {
            return;
        }

            // remove(Object) drops only the first matching entry.
            paperIDList.remove(averageColor);

    }

//    收藏图集
    public void saveAlbumList(List<String> followAlbumList) {
        if (albumIDList == null) {
            albumIDList = new ArrayList<>();
        }
        if (albumIDList.size() > 0) {
            albumIDList.clear();
        }
        albumIDList.addAll(followAlbumList);
    }

    public Boolean isLikeAlbum(String followCreatorList) {
        if (followCreatorList==null){
            return false;
        }
        if (albumIDList == null) {
            return false;
        }
        if (albumIDList.size() == 0) {
            return false;
        }
        if (albumIDList.contains(followCreatorList)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Unlike addLikePaper, a null id is not rejected here.
     */
    public void addLikeAlbum(String averageColor) {

        if (albumIDList == null) {
            albumIDList = new ArrayList<>();
        }
        if (!albumIDList.contains(averageColor)) {
            albumIDList.add(averageColor);
        }
    }
    public void removeLikeAlbum(String averageColor) {
        if (averageColor==null){
            return;
        }
        if (albumIDList == null) {
            return;
        }
        if (albumIDList.size() == 0) {
            return;
        }
        if (albumIDList.contains(averageColor)) {
            albumIDList.remove(averageColor);
        }

    }

    /**
     * Splits the comma string and passes it to the List overload. An empty string leaves the list
     * unchanged.
     */
    public void saveMyPaperList(String mypaperList){
        if (!TextUtils.isEmpty(mypaperList)) {
            try {
                saveMyPaperList(new ArrayList<>(Arrays.asList(mypaperList.split(","))));
            } catch (Exception e) {
                Log.e("TAG", "error:  " + e.getMessage());
            }
        }
    }
    //    最近锁定
    public void saveRecentPaper(List<String> followCreatorList) {
        if (recentLockPaperList == null) {
            recentLockPaperList = new ArrayList<>();
        }
        if (recentLockPaperList.size() > 0) {
            recentLockPaperList.clear();
        }
        recentLockPaperList.addAll(followCreatorList);
    }

    public Boolean isRecenterPaper(int followCreatorList) {
        if (followCreatorList==0){
            return false;
        }
        if (recentLockPaperList == null) {
            return false;
        }
        if (recentLockPaperList.size() == 0) {
            return false;
        }
        if (recentLockPaperList.contains(String.valueOf(followCreatorList))) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Like the other add methods, this creates the list if needed, so it works before any
     * saveRecentPaper call.
     */
    public void addRecentlyPaper(int averageColor) {
        if (averageColor==0){
            return;
        }
        if (recentLockPaperList == null) {
            recentLockPaperList=new ArrayList<>();
        }
        if (recentLockPaperList.contains(String.valueOf(averageColor))) {
            return;
        }
        recentLockPaperList.add(String.valueOf(averageColor));
    }
    /**
     * An id of 0 is not filtered out here; it is converted to "0" and looked up like any other id.
     */
    public void removeRecentlyPaper(int averageColor) {

        if (recentLockPaperList == null) {
            return;
        }
        if (recentLockPaperList.size() == 0) {
            return;
        }

        if (recentLockPaperList.contains(String.valueOf(averageColor))) {
            recentLockPaperList.remove(String.valueOf(averageColor));
        }

    }

    public void saveMyPaperList(List<String> mypaperList) {
        if (this.mypaperList == null) {
            this.mypaperList = new ArrayList<>();
        }
        if (this.mypaperList.size() > 0) {
            this.mypaperList.clear();
        }
        this.mypaperList.addAll(mypaperList);
    }


    /**
     * 0 is treated as no id and always gives false.
     */
    public Boolean isMyPaper(int paper) {
        if (paper==0){
            return false;
        }
        if (mypaperList == null) {
            return false;
        }
        if (mypaperList.size() == 0) {
            return false;
        }
        if (mypaperList.contains(String.valueOf(paper))) {
            return true;
        } else {
            return false;
        }
    }





    /**
     * Starts the list if saveMyPaperList has not filled it yet.
     */
    public void addMyPaper(int averageColor) {
        if (averageColor==0){
            return;
        }
        if (mypaperList == null) {
            mypaperList = new ArrayList<>();
        }
        if (mypaperList.contains(String.valueOf(averageColor))) {
            return;
        }
        mypaperList.add(String.valueOf(averageColor));
    }


    public void removeMyPaper(int averageColor) {
        if (mypaperList == null) {
            return;
        }
        if (mypaperList.size() == 0) {
            return;
        }

        if (mypaperList.contains(String.valueOf(averageColor))) {
            mypaperList.remove(String.valueOf(averageColor));
        }

    }


}
