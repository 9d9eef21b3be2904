/*
 * Confirms binding a phone number that arrives through the fragment arguments and is shown in
 * tvAccount. A verification code is requested for that number, and the code and a password are
 * then sent with ChangeMobile. Sending runs as a callback chain: clickSendSms checks the number
 * with CheckPhoneIsRegister, and checkPhone's success handler calls SendSms. A failure at either
 * step shows the server message and calls verifyManager.sendEnd. On a successful bind the fragment
 * records the number in UserHelper, posts an EventRefreshUserInfo and pops itself.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.GsonLogin;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.event.EventRefreshUserInfo;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.VerifyManager;
import com.pelvobex.gao7wallpaper.model.UdbModel;
import com.pelvobex.gao7wallpaper.utils.UserHelper;

import org.greenrobot.eventbus.EventBus;

public class UserInputBindFragment extends BaseMFragment implements VerifyManager.OnSendSMSListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_verify)
    AppCompatEditText etVerify;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_account)
    TextView tvAccount;

    private VerifyManager verifyManager;

    private UdbModel udbModel;
    private String phone = "";

    /**
     * The phone is stored under this class's name as the key. loadData reads it back with the same
     * key, so the two must change together.
     */
    public static UserInputBindFragment getInstance(String phone) {
        UserInputBindFragment userInputBindFragment = new UserInputBindFragment();
        Bundle bundle = new Bundle();
        bundle.putString(UserInputBindFragment.class.getName(),phone);
        userInputBindFragment.setArguments(bundle);
        return userInputBindFragment;
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        if (bundle != null){
            phone = bundle.getString(UserInputBindFragment.class.getName());
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_userinput_bindphone;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData() {
        // Created before tvVerify is tapped so that clickSendSms, the callback handed to
        // VerifyManager, finds udbModel already set.
        udbModel = new UdbModel();
        tvVerify.performClick();
    }

    @Override
    public void initListener() {
        super.initListener();
        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startWithPop opens UserBindPhoneFragment in place of this fragment.
                startWithPop(UserBindPhoneFragment.getInstance());
            }
        });
    }

    @Override
    public void initUI(View view) {
        // VerifyManager receives the code button and this fragment as its send listener. Both
        // send-error handlers call its sendEnd, so it must exist before any request can fail.
        verifyManager = new VerifyManager(tvVerify,this,this);
        // Only the two edit fields are watched. tvAccount is filled once from phone, so the button
        // style updates only while the code or the password changes.
        etPassword.addTextChangedListener(textWatcher);
        etVerify.addTextChangedListener(textWatcher);
        tvAccount.setText(phone);
    }

    @OnClick({R.id.iv_back, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }
    private void register() {
        // The checks run in order and stop at the first failure, each resetting the button style
        // and showing its own toast: any empty field, then a number that is not exactly 11
        // characters, then a password under 6 characters. For example, a 5-character password with
        // a valid number and code fails only the last check.
        if (TextUtils.isEmpty(tvAccount.getText().toString()) || TextUtils.isEmpty(etVerify.getText().toString())
                || TextUtils.isEmpty(etPassword.getText().toString())) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            showToast("输入不能为空");
            return;
        }

        if (tvAccount.getText().toString().length() != 11) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            showToast("手机号输入有误");
            return;
        }

        if (etPassword.getText().toString().length() < 6){
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            showToast("请输入6-18位的密码!");
            return;
        }
        String phone = tvAccount.getText().toString();
        String code = etVerify.getText().toString();
        String password = etPassword.getText().toString();
        // ChangeMobile is reached only when every check passes, and its result arrives in
        // onRequestListener.
        udbModel.ChangeMobile(getContext(),phone,password,code,onRequestListener);
    }
    /**
     * Mirrors register's three checks without toasts and only picks the button drawable:
     * draw_register_check when all pass, draw_verify_bg_select otherwise. The two sets of checks
     * must be kept alike, or the button will look ready when register refuses.
     */
    public void checkEditTextIsOk() {
        if (TextUtils.isEmpty(tvAccount.getText().toString()) || TextUtils.isEmpty(etVerify.getText().toString())
                || TextUtils.isEmpty(etPassword.getText().toString())) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            return;
        }
        if (tvAccount.getText().toString().length() != 11) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            return;
        }
        if (etPassword.getText().toString().length() < 6){
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            return;
        }
        tvRegister.setBackgroundResource(R.drawable.draw_register_check);
    }

    @Override
    public void clickSendSms() {
        // Only emptiness is checked before a code is sent; the 11-character rule applies only in
        // register.
        if (TextUtils.isEmpty(tvAccount.getText().toString())){
            showToast("输入手机号不能为空");
            return;
        }

        String phone = tvAccount.getText().toString();
        udbModel.CheckPhoneIsRegister(null,phone,checkPhone);
    }
    /**
     * Field initializers run at construction, so this watcher and the listeners below exist before
     * initUI attaches them, even though they appear after the methods.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkEditTextIsOk();
        }
    };

    //获取验证码
    private OnRequestListener<GsonSuccess> requestSendSms = new OnRequestListener<GsonSuccess>() {
        @Override
        public void onSuccess(GsonSuccess gsonSuccess) {
            showToast("验证码已发送");
        }

        @Override
        public void onError(String code, String err) {
            showToast(err);
            verifyManager.sendEnd();
        }
    };

    private OnRequestListener<GsonSuccess> checkPhone = new OnRequestListener<GsonSuccess>() {
        @Override
        public void onSuccess(GsonSuccess gsonSuccess) {
            String change = tvAccount.getText().toString();
            // The number is read again from tvAccount when the callback fires, not taken from the
            // value that was checked.
            udbModel.SendSms(change,requestSendSms);
        }

        @Override
        public void onError(String code, String err) {
            showToast(err);
            verifyManager.sendEnd();
        }
    };
    private OnRequestListener<GsonLogin> onRequestListener = new OnRequestListener<GsonLogin>() {
        @Override
        public void onSuccess(GsonLogin gsonLogin) {
            showToast("绑定成功!");
            // The stored number is updated before the refresh event is posted and before pop
            // closes this screen.
            UserHelper.getInstance().changeBindPhone(tvAccount.getText().toString());
            EventRefreshUserInfo eventRefreshUserInfo = new EventRefreshUserInfo();
            eventRefreshUserInfo.setRefreshInfo(true);
            EventBus.getDefault().post(eventRefreshUserInfo);
            pop();
        }

        @Override
        public void onError(String code, String err) {
            // On failure the screen stays open with its fields intact, so the user can submit
            // again.
            showToast(err);
        }
    };

}
