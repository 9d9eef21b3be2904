package com.pelvobex.gao7wallpaper.bean;

/**
 * A ranked author: HomeAuthorItem's userID, nickName and avatatUrl, plus the rank (index, 0 for
 * unranked) and the score.
 */
public class LeaderAuthor extends HomeAuthorItem {

    private int index;
    private int score;

    public LeaderAuthor() {
        super(0, null, null, null);
    }

    public int getIndex() {
        return index;
    }

    public int getScore() {
        return score;
    }
}
