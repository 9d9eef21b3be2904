/*
 * Keeps up to 30 liked comment IDs in preferences under "ExtraComment" as one comma-terminated
 * string, oldest first. Static methods rewrite that string directly, and getLikedComments reverses
 * it so callers see newest first. The getInstence object adds a lazily loaded in-memory list used
 * by isLikedComment, addLikedComment and removeLikedComment, each of which also updates storage.
 */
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
    private static String ExtraComment = "ExtraComment";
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

    public static void saveLikedComment(String commentID)
    {
        List<String> likedComments = new ArrayList<>();
        likedComments.addAll(getLikedComments());
        if (likedComments.size() > 0)
        {
            if (likedComments.contains(commentID))
                likedComments.remove(commentID);
        }
        // An existing ID moves to the front instead of repeating; e.g. stored "b,a," reads as [b,
        // a], saving "a" gives [a, b], reversed and written back as "b,a,".
        likedComments.add(0, commentID);
        if (likedComments.size() > maxNumber)
            likedComments.subList(maxNumber, likedComments.size()).clear();
        Collections.reverse(likedComments);
        saveLikedComments(likedComments);
    }


    public static void clearHistoryList()
    {
        MyPreferencesHelper.getInstance().putString(ExtraComment, "");
    }

    private static void saveLikedComments(List<String> arrayList)
    {
        // Clearing first makes containsComment see only IDs written in this pass, so duplicates
        // are skipped; the string is re-read each iteration because each write appends to it.
        MyPreferencesHelper.getInstance().putString(ExtraComment, "");
        int i = 0;
        for (String keyword : arrayList)
        {
            String searchString = MyPreferencesHelper.getInstance().getString(ExtraComment, "");
            if (containsComment(keyword))
                continue;
            Log.i(TAG, "saveHistoryKeyword: " + keyword);
            MyPreferencesHelper.getInstance().putString(ExtraComment, searchString + keyword + ",");
            i++;
            if (i >= maxNumber)
                break;
        }
    }

    public static List<String> getLikedComments()
    {
        List<String> tempData = new ArrayList<String>();
        String value = MyPreferencesHelper.getInstance().getString(ExtraComment);
        if (TextUtils.isEmpty(value))
        {
            return tempData;
        }
        // split drops the trailing empty field, so "b,a," yields [b, a]; copying into an ArrayList
        // makes the result modifiable.
        List ls = Arrays.asList(value.split(","));
        tempData.addAll(ls);
        Collections.reverse(tempData);
        return tempData;
    }

    /**
     * 判断一个字符串是否存在
     */
    public static boolean containsComment(String commentID)
    {
        boolean tag = false;

        // An empty stored string splits into one empty element, so only an empty ID would match.
        String searchString = MyPreferencesHelper.getInstance().getString(ExtraComment, "");
        String[] split = searchString.split(",");
        List<String> list1 = Arrays.asList(split);
        for (String str : list1)
        {
            if (commentID.equals(str))
            {
                tag = true;
                break;
            }
        }
        return tag;
    }

    public Boolean isLikedComment(String word)
    {
        // Null and "0" are never treated as IDs, here or in the add and remove methods.
        if (word == null || word.equals("0")) return false;
        if (commentList == null)
        {
            loadData();
        }
        return commentList.contains(word);
    }

    public void loadData()
    {
        commentList = getLikedComments();
    }

    public void addLikedComment(String word)
    {
        if (word == null || word.equals("0")) return;
        if (commentList == null)
        {
            loadData();
        }
        saveLikedComment(word);
        // Appended at the end while getLikedComments puts newest first, so cached order differs
        // from a fresh load; contains checks are unaffected.
        commentList.add(word);
    }

    public void removeLikedComment(String name)
    {
        if (name == null || name.equals("0")) return;
        if (commentList == null)
        {
            loadData();
        }
        commentList.remove(name);
        List<String> stored = getLikedComments();
        stored.remove(name);
        // Reversed back to oldest-first so saveLikedComments writes the original order.
        Collections.reverse(stored);
        saveLikedComments(stored);
    }

}
