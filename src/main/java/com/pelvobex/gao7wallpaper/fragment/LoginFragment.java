/*
 * Login screen offering account-and-password, WeChat, QQ and Weibo sign-in, where every path ends
 * in a UdbModel call that reports back through this class's onSuccess or onError. Password login
 * validates its inputs locally first. QQ and Weibo tokens arrive through the base class callbacks,
 * while WeChat sends an auth request through the SDK and receives its result as an EventWxLogin on
 * the event bus. On success the user info is stored, an EventRefreshUserInfo is posted and the
 * screen pops. udbModel is created in initData and api in initUI, and both must exist before a
 * login button is used.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.base.SingleClick;
import com.pelvobex.gao7wallpaper.bean.GsonLogin;
import com.pelvobex.gao7wallpaper.bean.GsonQQLogin;
import com.pelvobex.gao7wallpaper.event.EventRefreshUserInfo;
import com.pelvobex.gao7wallpaper.event.EventWxLogin;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.UdbModel;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.yokeyword.fragmentation.ExtraTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseLoginFragment implements OnRequestListener<GsonLogin> {

    @BindView(R.id.et_account)
    AppCompatEditText etAccount;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.cb_rule)
    AppCompatCheckBox cbRule;
    @BindView(R.id.tv_rule1)
    TextView tvRule1;
    @BindView(R.id.tv_rule2)
    TextView tvRule2;
    private UdbModel udbModel;

    private IWXAPI api;

    public static LoginFragment getInstance() {
        return new LoginFragment();
    }

    @Override
    public int setLayout() {
        // Registering here is paired with the unregister in onDestroyView, so wxLoginSuccess only
        // receives events between these two calls.
        EventBus.getDefault().register(this);
        return R.layout.fragment_login;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initData() {
        super.initData();
        // Every login path calls udbModel, so a click handled before this line runs would hit a
        // null model.
        udbModel = new UdbModel();
    }

    @Override
    public String getQQAppKey() {
        return "YOUR_QQ_APP_ID";
    }

    @Override
    public String getWechatAppKey() {
        return "YOUR_WECHAT_APP_ID";
    }

    @Override
    public String getWeiboAppKey() {
        return "YOUR_WEIBO_APP_KEY";
    }

    @Override
    public void qqLoginSuccess(GsonQQLogin entity) {
        // The expiry time is narrowed to int by the cast. This fragment is passed as the listener,
        // so the server reply lands in onSuccess or onError.
        udbModel.LoginFormQQ(getContext(), 1, (int) entity.getExpires_time(), entity.getAccess_token(), entity.getOpenid(), "", this);
    }

    @Override
    public void wechatLoginSuccess(GsonQQLogin entity) {

    }

    @Override
    public void weiboLoginSuccess(GsonQQLogin entity) {
        udbModel.LoginFormWeiBo(getContext(), 1, (int) entity.getExpires_time(), entity.getAccess_token(), entity.getOpenid(), "", this);
    }

    @Override
    public void loginError(String msg) {
        // Only hides the loading indicator; the message itself is not shown.
        dismissLoading();
    }

    @Override
    public void initUI(View view) {
        regToWx();
    }

    @OnClick({R.id.tv_login})
    public void onViewClicked() {
        // Checks run in the order account, password, then agreement checkbox, and the first
        // failure shows its warning and returns. For example, an empty account with a filled
        // password shows only the account warning and sends no request.
        String account = etAccount.getText().toString();
        String pwd = etPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            showWarnToast("请输入账号!");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showWarnToast("请输入密码!");
            return;
        }

        if (!cbRule.isChecked()) {
            showWarnToast("请勾选用户协议!");
            return;
        }

        udbModel.UserLogin(getContext(), account, pwd, this);

    }

    private void regToWx() {
        // The api created here is the one wxLogin later checks and sends through, so initUI must
        // have run first.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @SingleClick
    private void wxLogin() {
        // Without the WeChat client installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(getContext(), "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "null";
            // sendReq does not hand back the login result; wxLoginSuccess handles it when an
            // EventWxLogin is posted.
            api.sendReq(req);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginSuccess(EventWxLogin entity) {
        // Runs on the main thread as set in the Subscribe annotation, passing expiry, access
        // token, openid and refresh token from the event to the server login.
        udbModel.LoginFormWechat(
                getContext(),
                entity.getWxLoginEntity().getExpires_in(),
                entity.getWxLoginEntity().getAccess_token(),
                entity.getWxLoginEntity().getOpenid(),
                entity.getWxLoginEntity().getRefresh_token(), this);
    }


    @SingleClick
    private void qqLogin() {
        clickQQLogin(this);
    }

    private void weiboLogin() {
        // initWeBo is called on every click, just before clickWeiboLogin starts the flow.
        initWeBo();
        clickWeiboLogin();
    }


    @OnClick({R.id.iv_wechat, R.id.iv_qq, R.id.iv_weibo, R.id.iv_back, R.id.tv_forget, R.id.tv_register})
    public void onViewClicked(View view) {
        // The login button is not handled here; it goes to the no-argument onViewClicked, and IDs
        // not listed do nothing.
        switch (view.getId()) {
            case R.id.iv_wechat:
                wxLogin();
                break;
            case R.id.iv_qq:
                qqLogin();
                break;
            case R.id.iv_weibo:
                weiboLogin();
                break;
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_forget:
                startFragment(ForgetPwdFragment.getInstance());
                break;
            case R.id.tv_register:
                startFragment(RegisterFragment.getInstance());
                break;
        }
    }

    @Override
    public void onSuccess(GsonLogin t) {
        // The user info is saved before the refresh event, which has both flags set to true, is
        // posted; the toast is shown and then the screen pops.
        UserHelper.getInstance().setUdbUserInfo(t);
        EventRefreshUserInfo eventUserInfo = new EventRefreshUserInfo();
        eventUserInfo.setRefreshInfo(true);
        eventUserInfo.setRequestInfo(true);
        EventBus.getDefault().post(eventUserInfo);
        showToast("登录成功");
        pop();
    }

    @Override
    public void onError(String code, String msg) {
        // The code argument is ignored; only the message is shown.
        showToast(msg);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return super.extraTransaction();
    }

    @OnClick({R.id.tv_rule1, R.id.tv_rule2})
    public void clickRule(View view) {
        switch (view.getId()) {
            case R.id.tv_rule1:
                // Both rule links pass the same value 99 to the base class display methods.
                showUseRule1(99);
                break;
            case R.id.tv_rule2:
                showUseRule2(99);
                break;
        }
    }
}
