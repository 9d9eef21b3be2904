/*
 * Holds the user's liked authors, liked wallpapers, liked albums, own wallpapers and recently
 * locked wallpapers in memory, shared through the lazily created getInstance object; nothing is
 * written to storage. Each list follows one pattern: a save method replaces its contents, add and
 * remove methods adjust it one ID at a time, and an is method answers lookups. Lists stay null
 * until their first save or add, and every lookup answers false for a null or empty list.
 * Wallpaper IDs are kept as strings, so int IDs go through String.valueOf before comparison.
 */
package com.pelvobex.gao7wallpaper.utils;

import android.text.TextUtils;
import android.util.Log;

import com.pelvobex.gao7wallpaper.bean.GsonLikePaperlist;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocalCacheUtils {
    private static LocalCacheUtils localCacheUtils;
    private List<String> albumIDList;
    private List<Integer> authorIDList;
    private List<String> mypaperList;
    private List<String> recentLockPaperList;
    private List<String> paperIDList;


    public static LocalCacheUtils getInstance() {
        // Created on first call and reused, so every caller shares the same lists for the life of
        // the process.
        if (localCacheUtils == null) {
            localCacheUtils = new LocalCacheUtils();
        }
        return localCacheUtils;
    }

    /**
     * Empties the lists but keeps the list objects, so later add* calls append to an empty list.
     */
    public void clearUserData() {
        // Each list is checked for null because any of them may not have been created yet.
        if (authorIDList != null) {
            authorIDList.clear();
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

    public void saveUserLikeImages(GsonLikePaperlist likePaperlist) {
        // Each field is a comma list such as "12,34", split into [12, 34]. An empty or null field
        // leaves its list as it was, and a failure in one field is logged without stopping the
        // other.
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
        if (authorIDList == null) {
            authorIDList = new ArrayList<>();
        }
        if (authorIDList.size() > 0) {
            authorIDList.clear();
        }
        // addAll copies the elements, so later changes to the caller's list do not reach this
        // cache.
        authorIDList.addAll(followCreatorList);
    }

    public Boolean isContainAuthor(int authorID) {
        if (authorIDList == null) {
            return false;
        }
        if (authorIDList.size() == 0) {
            return false;
        }
        // The int is boxed to Integer, and contains compares by value.
        if (authorIDList.contains(authorID)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts the list if saveAuthorList has not filled it yet.
     */
    public void addLikeAuthor(int authorID) {
        if (authorIDList == null) {
            authorIDList = new ArrayList<>();
        }
        if (!authorIDList.contains(authorID)) {
            authorIDList.add(authorID);
        }

    }
    /**
     * Taking Integer, not int, makes remove select remove(Object) and delete the value 57. An int
     * would pick remove(int) and treat 57 as a position.
     */
    public void removeLikeAuthor(Integer authorID) {
        if (authorIDList == null) {
            return;
        }
        if (authorIDList.size() == 0) {
            return;
        }
        if (authorIDList.contains(authorID)) {
            authorIDList.remove(authorID);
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

    public Boolean isLikePaper(int wallID) {
        // 0 counts as no wallpaper; any other ID, e.g. 1024, is looked up as the string "1024".
        if (wallID==0){
            return false;
        }
        if (paperIDList == null) {
            return false;
        }
        if (paperIDList.size() == 0) {
            return false;
        }
        if (paperIDList.contains(String.valueOf(wallID))) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Like the other add methods, this starts the list if no save has filled it yet.
     */
    public void addLikePaper(String wallID) {
        if (wallID==null){
            return;
        }
        if (paperIDList == null) {
            paperIDList = new ArrayList<>();
        }
        // The contains check keeps each ID once, so repeated likes add no duplicates.
        if (!paperIDList.contains(wallID)) {
            paperIDList.add(wallID);
        }
    }
    public void removeLikePaper(String wallID) {
        if (wallID==null){
            return;
        }
        if (paperIDList == null) {
            return;
        }
        if (paperIDList.size() == 0) {
            return;
        }

            // remove(Object) deletes the first equal string and does nothing if it is absent, so
            // no contains check is needed here.
            paperIDList.remove(wallID);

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

    public Boolean isLikeAlbum(String albumID) {
        if (albumID==null){
            return false;
        }
        if (albumIDList == null) {
            return false;
        }
        if (albumIDList.size() == 0) {
            return false;
        }
        if (albumIDList.contains(albumID)) {
            return true;
        } else {
            return false;
        }
    }
    public void addLikeAlbum(String albumID) {

        if (albumIDList == null) {
            albumIDList = new ArrayList<>();
        }
        // Adds only when absent, so this call adds no duplicate.
        if (!albumIDList.contains(albumID)) {
            albumIDList.add(albumID);
        }
    }
    public void removeLikeAlbum(String albumID) {
        if (albumID==null){
            return;
        }
        if (albumIDList == null) {
            return;
        }
        if (albumIDList.size() == 0) {
            return;
        }
        if (albumIDList.contains(albumID)) {
            albumIDList.remove(albumID);
        }

    }

    public void saveMyPaperList(String mypaperList){
        if (!TextUtils.isEmpty(mypaperList)) {
            try {
                // Splits e.g. "5,7" into [5, 7] and passes it to the List overload, which replaces
                // the stored list; a null or empty string keeps the old list.
                saveMyPaperList(new ArrayList<>(Arrays.asList(mypaperList.split(","))));
            } catch (Exception e) {
                Log.e("TAG", "error:  " + e.getMessage());
            }
        }
    }
    //    最近锁定
    public void saveRecentPaper(List<String> wallIDs) {
        if (recentLockPaperList == null) {
            recentLockPaperList = new ArrayList<>();
        }
        if (recentLockPaperList.size() > 0) {
            recentLockPaperList.clear();
        }
        // Replaces the whole recent list; addRecentlyPaper and removeRecentlyPaper then adjust it
        // one ID at a time.
        recentLockPaperList.addAll(wallIDs);
    }

    public Boolean isRecenterPaper(int wallID) {
        // Same rule as isLikePaper: 0 means no ID and returns false.
        if (wallID==0){
            return false;
        }
        if (recentLockPaperList == null) {
            return false;
        }
        if (recentLockPaperList.size() == 0) {
            return false;
        }
        if (recentLockPaperList.contains(String.valueOf(wallID))) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Like the other add methods, this creates the list if needed, so it works before any
     * saveRecentPaper call.
     */
    public void addRecentlyPaper(int wallID) {
        if (wallID==0){
            return;
        }
        if (recentLockPaperList == null) {
            recentLockPaperList=new ArrayList<>();
        }
        // Stops on an ID already present, keeping each recent ID once.
        if (recentLockPaperList.contains(String.valueOf(wallID))) {
            return;
        }
        recentLockPaperList.add(String.valueOf(wallID));
    }
    public void removeRecentlyPaper(int wallID) {

        if (recentLockPaperList == null) {
            return;
        }
        if (recentLockPaperList.size() == 0) {
            return;
        }

        // The int is turned into its string form, e.g. 88 into "88", so it matches IDs saved from
        // split server strings.
        if (recentLockPaperList.contains(String.valueOf(wallID))) {
            recentLockPaperList.remove(String.valueOf(wallID));
        }

    }

    public void saveMyPaperList(List<String> mypaperList) {
        if (this.mypaperList == null) {
            this.mypaperList = new ArrayList<>();
        }
        if (this.mypaperList.size() > 0) {
            this.mypaperList.clear();
        }
        // Copies the given IDs in; the String overload arrives here after splitting.
        this.mypaperList.addAll(mypaperList);
    }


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
    public void addMyPaper(int wallID) {
        if (wallID==0){
            return;
        }
        if (mypaperList == null) {
            mypaperList = new ArrayList<>();
        }
        if (mypaperList.contains(String.valueOf(wallID))) {
            return;
        }
        mypaperList.add(String.valueOf(wallID));
    }


    public void removeMyPaper(int wallID) {
        if (mypaperList == null) {
            return;
        }
        if (mypaperList.size() == 0) {
            return;
        }

        // Matches on the string form, so an ID saved as "301" is removed by removeMyPaper(301).
        if (mypaperList.contains(String.valueOf(wallID))) {
            mypaperList.remove(String.valueOf(wallID));
        }

    }


}
