package com.pelvobex.gao7wallpaper.bean;

/**
 * One message row. msgTime is shown as sent, so it is a String; isRead is 0 for unread.
 */
public class MessageItem {

    private String msgTitle;
    private String msgTime;
    private int isRead;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
