// Stand-in for the JPush (JiGuang) push SDK class cn.jpush.android.api.NotificationMessage, written
// from the app's caller push/JPushReceiver.onNotifyMessageOpened.
package cn.jpush.android.api;

public class NotificationMessage {

    /**
     * The notification's extras as a JSON text.
     */
    public String notificationExtras;
}
