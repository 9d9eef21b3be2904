// Stand-in for the JPush (JiGuang) push SDK class cn.jpush.android.api.CustomMessage (a custom
// in-app message), written from the app's caller push/JPushReceiver.onMessage.
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
    public String extra;
}
