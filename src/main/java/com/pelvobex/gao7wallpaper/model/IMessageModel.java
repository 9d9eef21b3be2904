/*
 * Declares message requests: a paged, time-stamped message list, a message count, and a status
 * change for one message.
 */
package com.pelvobex.gao7wallpaper.model;

import com.pelvobex.gao7wallpaper.bean.GsonMessageList;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;

public interface IMessageModel {

    void loadMessage(int msgType, int pageIndex, int timeStamp,  final OnRequestListener<GsonMessageList> onRequestListener);

    /**
     * The count is delivered as a GsonMessageList, the same bean type the list uses.
     */
    void getMessageCount(final OnRequestListener<GsonMessageList> onRequestListener);

    void operatorMessage(int msgID, int login_UserID, int msgStatus, final OnRequestListener<GsonSuccess> onRequestListener);
}
