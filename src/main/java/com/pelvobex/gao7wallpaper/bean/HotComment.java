/*
 * A plain data holder with no constructor or logic; the commenter is nested as a PaperAuthorItem
 * rather than spread over separate id and name fields.
 */
package com.pelvobex.gao7wallpaper.bean;

/**
 * One album comment. authorObject is the commenter, in the same shape as PaperItem's author.
 */
public class HotComment {

    private int commentID;
    private String content;
    private String commentDate;
    private String iphoneTag;
    private int likeCount;
    private PaperAuthorItem authorObject;

    public int getCommentID() {
        return commentID;
    }

    public String getContent() {
        return content;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getIphoneTag() {
        return iphoneTag;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * The only setter, so the like count is the one field that can change after the object is
     * filled.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public PaperAuthorItem getAuthorObject() {
        return authorObject;
    }
}
