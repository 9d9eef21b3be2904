/*
 * Pairs one LeaderAuthor held apart as myRank with a list of LeaderAuthor entries; the two are set
 * separately, and either can stay null.
 */
package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

public class GsonLeaderData {

    private LeaderAuthor myRank;
    private List<LeaderAuthor> array;

    public LeaderAuthor getMyRank() {
        return myRank;
    }

    public void setMyRank(LeaderAuthor myRank) {
        this.myRank = myRank;
    }

    public List<LeaderAuthor> getArray() {
        return array;
    }

    public void setArray(List<LeaderAuthor> array) {
        this.array = array;
    }
}
