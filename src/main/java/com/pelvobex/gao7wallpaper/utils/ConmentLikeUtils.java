package com.pelvobex.gao7wallpaper.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConmentLikeUtils
{
    private List<String> commentList;
    private static ConmentLikeUtils conmentLikeUtils;
    private static String ExtraHistory = "ExtraComment";
    private static int maxNumber = 30;
    private static String TAG = "ConmentLikeUtils";

    public static ConmentLikeUtils getInstence()
    {
        if (conmentLikeUtils == null)
        {
            conmentLikeUtils = new ConmentLikeUtils();
        }
        return conmentLikeUtils;
    }

    public static void saveHistoryKeyWord(String Comment)
    {
        List<String> searchHistory = new ArrayList<>();
        searchHistory.addAll(getHistory());
        if (searchHistory.size() > 0)
        {
            if (searchHistory.contains(Comment))
                searchHistory.remove(Comment);
        }
        searchHistory.add(0, Comment);
        if (searchHistory.size() > maxNumber)
            searchHistory.subList(maxNumber, searchHistory.size()).clear();
        Collections.reverse(searchHistory);
        saveHistoryKeyword(searchHistory);
    }


    public static void clearHistoryList()
    {
        MyPreferencesHelper.getInstance().putString(ExtraHistory, "");
    }

    private static void saveHistoryKeyword(List<String> arrayList)
    {
        MyPreferencesHelper.getInstance().putString(ExtraHistory, "");
        int i = 0;
        for (String keyword : arrayList)
        {
            String searchString = MyPreferencesHelper.getInstance().getString(ExtraHistory, "");
            if (containsKeyword(keyword))
                continue;
            Log.i(TAG, "saveHistoryKeyword: " + keyword);
            MyPreferencesHelper.getInstance().putString(ExtraHistory, searchString + keyword + ",");
            i++;
            if (i >= maxNumber)
                break;
        }
    }

    public static List<String> getHistory()
    {
        List<String> tempData = new ArrayList<String>();
        String value = MyPreferencesHelper.getInstance().getString(ExtraHistory);
        if (TextUtils.isEmpty(value))
        {
            return tempData;
        }
        List ls = Arrays.asList(value.split(","));
        tempData.addAll(ls);
        Collections.reverse(tempData);
        return tempData;
    }

    /**
     * 判断一个字符串是否存在
     */
    public static boolean containsKeyword(String keyword)
    {
        boolean tag = false;

        String searchString = MyPreferencesHelper.getInstance().getString(ExtraHistory, "");
        String[] split = searchString.split(",");
        List<String> list1 = Arrays.asList(split);
        for (String str : list1)
        {
            if (keyword.equals(str))
            {
                tag = true;
                break;
            }
        }
        return tag;
    }

    public Boolean contianWord(String word)
    {
        if (word == null || word.equals("0")) return false;
        if (commentList == null)
        {
            loadData();
        }
        return commentList.contains(word);
    }

    public void loadData()
    {
        commentList = getHistory();
    }

    public void addWord(String word)
    {
        if (word == null || word.equals("0")) return;
        if (commentList == null)
        {
            loadData();
        }
        saveHistoryKeyWord(word);
        commentList.add(word);
    }

    public void removeWord(String name)
    {
        if (name == null || name.equals("0")) return;
        if (commentList == null)
        {
            loadData();
        }
        commentList.remove(name);
        List<String> stored = getHistory();
        stored.remove(name);
        Collections.reverse(stored);
        saveHistoryKeyword(stored);
    }

}
