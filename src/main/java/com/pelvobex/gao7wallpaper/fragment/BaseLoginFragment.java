/*
 * Base for login screens that sign in through QQ (Tencent SDK) and Weibo; WeChat has only an empty
 * setup hook. initData reads the three app keys from the subclass and creates the Tencent client.
 * A QQ login shows a loading dialog, and its result comes back through onActivityResult into
 * mIUiListener, which parses the response into GsonQQLogin and calls qqLoginSuccess or loginError.
 * Weibo needs initWeBo to run before clickWeiboLogin, and its token is converted to the same
 * GsonQQLogin type.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.bean.GsonQQLogin;
import com.pelvobex.gao7wallpaper.dialog.LoadingDialog;
import com.pelvobex.gao7wallpaper.listener.OnQQLoginListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public abstract   class BaseLoginFragment extends BaseMFragment {
    protected String wxAppID;//微信登录ID
    private Tencent mTencent;
    protected String qqAppID;//qq登录ID


    protected String wbAppID;//微博登陆ID

    public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    /**
     * Comma-separated permission list, passed with the redirect address when the Weibo app is
     * registered.
     */
    public static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    private IWBAPI mWBAPI;

    private OnQQLoginListener onQQLoginListener;
    private LoadingDialog loadingDialog;

    public abstract String getQQAppKey();

    public abstract String getWeiboAppKey();

    public abstract String getWechatAppKey();


    public abstract void wechatLoginSuccess(GsonQQLogin data);

    public abstract void qqLoginSuccess(GsonQQLogin data);

    public abstract void weiboLoginSuccess(GsonQQLogin data);

    public abstract void loginError(String msg);

    @Override
    public void initData() {
        // The keys must be ready before any login call, because initQQ uses qqAppID straight away.
        initAppkey();

    }

    public void initAppkey(){
        wxAppID=getWechatAppKey();
        qqAppID=getQQAppKey();
        wbAppID=getWeiboAppKey();
        initWechat();

        initQQ();

    }


    /**
     * 初始化微信 需要才调取
     */
    protected void initWechat() {



    }

    private void initQQ() {
        // Without a context, mTencent stays null, and clickQQLogin then returns without doing
        // anything.
        if(getContext()==null){
            return ;
        }
        mTencent = Tencent.createInstance(qqAppID, getContext().getApplicationContext());

    }

    //授权回调监听器
    private IUiListener mIUiListener=new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // Each callback closes the dialog first, so it does not stay up once the QQ flow
            // reports back.
            dismissLoading();
            Gson gson=new Gson();
            try{
                // The response is turned into text and parsed as JSON. A parse error shows a
                // warning toast instead of calling loginError.
                GsonQQLogin gsonQQLogin=gson.fromJson(response.toString(),GsonQQLogin.class);
                qqLoginSuccess(gsonQQLogin);
            }
            catch (Exception e){
                showWarnToast("第三方登录异常!");
            }
        }

        @Override
        public void onError(UiError uiError) {
            dismissLoading();
            loginError(uiError.errorMessage);
            Logger.d(uiError);
        }

        @Override
        public void onCancel() {
            dismissLoading();
            Logger.d("cancel");
        }

        @Override
        public void onWarning(int i) {
            dismissLoading();
            Logger.d(i);
        }
    };

    /***
     * 微博初始化
     *
     */
    protected void initWeBo(){
        // Must run before clickWeiboLogin, which calls mWBAPI directly.
        AuthInfo authInfo = new AuthInfo(getContext(), wbAppID, REDIRECT_URL, SCOPE);
        mWBAPI= WBAPIFactory.createWBAPI(getContext());
        mWBAPI.registerApp(getContext(), authInfo);
    }

    protected void clickWeiboLogin(){
        mWBAPI.authorize(getActivity(), new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken token) {
                // The uid, token and expiry time are put under openid, access_token and
                // expires_time and converted through Gson. A Weibo success therefore hands
                // subclasses the same GsonQQLogin type as QQ.
                JsonObject json = new JsonObject();
                json.addProperty("openid", token.getUid());
                json.addProperty("access_token", token.getAccessToken());
                json.addProperty("expires_time", token.getExpiresTime());
                weiboLoginSuccess(new Gson().fromJson(json, GsonQQLogin.class));
            }

            @Override
            public void onError(com.sina.weibo.sdk.common.UiError e) {
                loginError(e.errorMessage);
            }

            // Cancelling a Weibo login does nothing and calls no subclass method.
            @Override
            public void onCancel() {

            }
        });
    }




    /**
     * 调取进行登录
     */
    public void clickQQLogin(Fragment fragment){
        if(mTencent==null){
            return ;
        }
        if(loadingDialog==null){
            // The dialog is made once from the passed fragment's context and reused for later
            // logins.
            loadingDialog=new LoadingDialog(fragment.getContext());
        }
        loadingDialog.show();
        // Asks QQ for the get_simple_userinfo scope; the result arrives through onActivityResult.
        mTencent.login(fragment,"get_simple_userinfo", mIUiListener);
    }

    public void setOnQQLoginListener(OnQQLoginListener onQQLoginListener) {
        this.onQQLoginListener = onQQLoginListener;
    }


    @Override
    protected void dismissLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is handed to the Tencent SDK, which then calls mIUiListener;
        // every result still goes on to super.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
