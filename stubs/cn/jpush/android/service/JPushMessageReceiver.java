// Stand-in for the JPush (JiGuang) push SDK class cn.jpush.android.service.JPushMessageReceiver, the
// base of the app's push/JPushReceiver, written from that caller. No push service sends it
// broadcasts; its callbacks are reached only through JPushInterface's standInDeliver... test hooks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * No push service is connected, so no broadcast carries a message to unpack.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    /**
     * Default handling of an opened notification: brings up the app's launcher activity.
     */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
