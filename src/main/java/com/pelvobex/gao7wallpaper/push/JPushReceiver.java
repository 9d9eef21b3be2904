/*
 * Handles JPush events. When the user opens a notification, its extras JSON is parsed into a
 * PushBean; known open types go to RouterActivity, and all other cases fall back to the SDK's
 * default handling. A custom message has its body parsed the same way and is handed to
 * PushFloatNotificationService, which shows it as an in-app banner.
 */
package com.pelvobex.gao7wallpaper.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.pelvobex.gao7wallpaper.activity.RouterActivity;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.utils.LogUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPushReceiver";
    private static final String ExtraChannel = "type";

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "onNotifyMessageOpened");
        // Empty or null extras go straight to the default handling. The next branch uses a plain
        // substring test for "type", so Gson only sees extras whose text contains those letters.
        // If that text is not valid JSON, fromJson throws.
        if (TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            super.onNotifyMessageOpened(context, notificationMessage);
        } else if (notificationMessage.notificationExtras.contains(ExtraChannel)) {
            // openNotification returns false once it has started RouterActivity itself. In that
            // case the superclass handling is skipped.
            Boolean shouldParse = openNotification(context, new Gson().fromJson(notificationMessage.notificationExtras, PushBean.class));
            if (shouldParse) {
                super.onNotifyMessageOpened(context, notificationMessage);
            }
        } else {
            super.onNotifyMessageOpened(context, notificationMessage);
        }
    }

    /**
     * 推送跳转界面
     */
    private Boolean openNotification(Context context, PushBean bean) {
        // Starts as true, and a null bean, an empty type or an unrecognised type leaves it true.
        // The caller then falls back to the default open handling. All three recognised types
        // route the same way through RouterActivity.
        Boolean parse = true;
        if (bean != null && bean.getOpenType() != null && !TextUtils.isEmpty(bean.getOpenType())) {
            if (bean.getOpenType().equals(Extra.JGPushOpenType.Type_Album_Detail)) {
                RouterActivity.startRouterActiviy(context, bean);
                parse = false;
            } else if (bean.getOpenType().equals(Extra.JGPushOpenType.Type_Webview)) {
                RouterActivity.startRouterActiviy(context, bean);
                parse = false;
            } else if (bean.getOpenType().equals(Extra.JGPushOpenType.Type_Home)) {
                RouterActivity.startRouterActiviy(context, bean);
                parse = false;
            }
        }

        return parse;
    }

    // 转交给服务处理
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "receiver a Message");

        LogUtils.showError("receiver a Message");

        Logger.d("receiver -> " + customMessage.toString());
        Logger.d("extra -> " + customMessage.extra);

        // The message body, not the extras, is parsed as PushBean JSON. Gson returns null for an
        // empty body, and that case is skipped, so no banner is queued.
        PushBean bean = new Gson().fromJson(customMessage.message, PushBean.class);
        if (bean != null) {
            PushFloatNotificationService.addNotification(context, bean);
        }

    }


}
