/*
 * Handles WeChat SDK callbacks for a login authorization and exchanges the granted code for an
 * access token. Creating the activity, and each new intent, hands the intent to the static API
 * object, which calls back onReq or onResp here. On success, onResp reads the auth code and
 * requestWxDate sends it with app id, secret and grant type to the OAuth token endpoint. The JSON
 * reply is parsed into a WxLoginEntity and posted on the default EventBus. Cancel, denial, any
 * other code and any network error just finish the activity.
 */
package com.pelvobex.gao7wallpaper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pelvobex.gao7wallpaper.bean.WxLoginEntity;
import com.pelvobex.gao7wallpaper.event.EventWxLogin;
import com.pelvobex.gao7wallpaper.netutils.NetFactory;
import com.pelvobex.gao7wallpaper.netutils.NetHelper;
import com.pelvobex.gao7wallpaper.netutils.listener.OnRequestDataListener;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so each new instance replaces it in onCreate; handleIntent skips dispatch while it
     * is null.
     */
    private static IWXAPI WX_API;
    private static String wxAppId = "YOUR_WX_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WX_API = WXAPIFactory.createWXAPI(getApplicationContext(), wxAppId, true);
        WX_API.registerApp(wxAppId);
        // The API is created and registered first; otherwise the null check in handleIntent would
        // drop the launching intent.
        handleIntent(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (null != WX_API) {
            WX_API.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.d(baseReq);

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.d(baseResp.toString());
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                String code = ((SendAuth.Resp) baseResp).code;
                Log.i("TGA", "------------");
                requestWxDate(code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    public void requestWxDate(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", wxAppId);
        map.put("secret", "YOUR_WX_APP_SECRET");
        map.put("code", code);
        map.put("grant_type", "authorization_code");

        // The base host comes from the app.server.url system property, falling back to the public
        // WeChat API host, and the token path is appended to it.
        NetHelper.getInstance().BaseRequestData(this, NetFactory.getRequestApi().baseRequestUrl(System.getProperty("app.server.url", "https://api.weixin.qq.com/") + "sns/oauth2/access_token?", map), new OnRequestDataListener() {
            @Override
            public void OnSuccess(String result) {
                WxLoginEntity user = new Gson().fromJson(result, WxLoginEntity.class);
                // The result is broadcast instead of returned, so any EventWxLogin subscriber
                // handles the login after this activity closes.
                EventBus.getDefault().post(new EventWxLogin(user));
                finish();
            }

            @Override
            public void OnError(String errorMsg) {
                Log.e("TGA", "wx token request failed: " + errorMsg);
                finish();
            }
        });
    }
}
