// Stand-in for the JPush (JiGuang) push SDK class cn.jpush.android.api.JPushInterface, written from
// the app's callers (MyApplication, fragment/MainFragment). No registry serves the SDK. Nothing
// registers with a push service, so there is no registration id and no push arrives; only a test's
// own call to a standInDeliver... hook hands a message to a receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;

public final class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Starts the app's push service: the one its manifest declares for the action
     * "cn.jiguang.user.service.action", as the SDK does on init.
     */
    public static void init(Context context) {
        Intent intent = new Intent("cn.jiguang.user.service.action").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (!services.isEmpty()) {
            intent.setClassName(context, services.get(0).serviceInfo.name);
            context.startService(intent);
        }
    }

    /**
     * No registration with a push service is made, so there is no id: always "".
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * Test hook, not part of the SDK: delivers a custom (in-app) message to the receiver, as the SDK
     * does when one arrives.
     */
    public static void standInDeliverCustomMessage(Context context, JPushMessageReceiver receiver, CustomMessage message) {
        receiver.onMessage(context, message);
    }

    /**
     * Test hook, not part of the SDK: tells the receiver that the user opened the notification, as
     * the SDK does on a tap.
     */
    public static void standInDeliverNotificationOpened(Context context, JPushMessageReceiver receiver, NotificationMessage message) {
        receiver.onNotifyMessageOpened(context, message);
    }
}
