// Stand-in for the JPush (JiGuang) push SDK class cn.jpush.android.service.JCommonService, the base
// of the app's push/JPushService, written from that caller. The stand-in keeps no push connection,
// so the service offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
