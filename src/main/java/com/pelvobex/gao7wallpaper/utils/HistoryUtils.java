/*
 * Keeps a newest-first list of search keywords in one preference string, each keyword followed by
 * a comma, e.g. "cat,dog,". saveHistoryKeyWord reads the list, moves the keyword to the front and
 * rewrites the whole string, which drops repeats and keeps at most twelve entries. getHistory
 * splits the string back into a list.
 */
package com.pelvobex.gao7wallpaper.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class HistoryUtils {
    private static String ExtraHistory="ExtraHistory";
    private static String TAG="HistoryUtils";
    /**
     * Upper bound on stored keywords; the rewrite drops the thirteenth keyword and any after it.
     */
    private static int maxNumber=12;
    public static void saveHistoryKeyWord(String keyword) {
        List<String> historyNewList=new ArrayList<>();
        historyNewList.addAll(getHistory());
        if (historyNewList.size()>0){
            if (historyNewList.contains(keyword)){
                historyNewList.remove(keyword);
            }
        }
        // Front insertion puts the newest keyword first: saving cat over [dog, cat] gives [cat,
        // dog].
        historyNewList.add(0, keyword);
        saveHistoryKeyword(historyNewList);
    }
    public static void clearHistoryList(){
        MyPreferencesHelper.getInstance().putString(ExtraHistory, "");
    }

    private static void saveHistoryKeyword(List<String> listkeyword){
        int i=0;
        // The string is reset first and rebuilt one keyword at a time, so containsKeyword sees
        // only what this loop has already written and skips a repeat.
        MyPreferencesHelper.getInstance().putString(ExtraHistory, "");
        for (String keyword : listkeyword) {
            String s1 = MyPreferencesHelper.getInstance().getString(ExtraHistory, "");
            if (containsKeyword(keyword)){

            }else {
                Log.i(TAG, "saveHistoryKeyword: "+keyword);
                s1 = s1 + keyword +","  ;
                MyPreferencesHelper.getInstance().putString(ExtraHistory, s1);
                i++;
                if (i>=maxNumber){
                    break;
                }
            }


        }
    }

    /**
     * split drops the trailing empty piece: "dog,cat," gives [dog, cat], newest first as saved.
     */
    public static List<String> getHistory (){
        List<String> listkeyword=new ArrayList<>();
        String s2 = MyPreferencesHelper.getInstance().getString(ExtraHistory);
        if (TextUtils.isEmpty(s2)){
            return listkeyword;
        }
        listkeyword.addAll(Arrays.asList(s2.split(",")));
        return listkeyword;
    }

    private static boolean containsKeyword(String keyword){
        boolean found = false;
        String s2 = MyPreferencesHelper.getInstance().getString(ExtraHistory, "");
        List<String> asList = Arrays.asList(s2.split(","));
        for (String stored : asList) {
            if (keyword.equals(stored)) {
                found = true;
                break;
            }
        }
        return found;
    }

}
