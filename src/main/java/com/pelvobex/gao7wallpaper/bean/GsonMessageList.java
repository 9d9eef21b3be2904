package com.pelvobex.gao7wallpaper.bean;

import java.util.List;

/**
 * Messages under the JSON key "messageList". There is no paging flag: an empty or missing list
 * ends paging.
 */
public class GsonMessageList {

    private List<MessageItem> messageList;

    public List<MessageItem> getMessageList() {
        return messageList;
    }
}
