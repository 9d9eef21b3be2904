/*
 * Holds an author name and an int states value, which reads 0 until setStates is called.
 */
package com.pelvobex.gao7wallpaper.bean;

public class JoinAuthor {



    private String authorName;
    private int states;

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }
}
