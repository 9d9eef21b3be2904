/*
 * Lets a user reset a password using a phone number, an SMS code and a new password. The send-code
 * control handled by VerifyManager calls back into clickSendSms, which stores the phone in
 * checkedPhone and asks UdbModel whether the phone is active. requestPhone then sends the SMS, and
 * any error on that chain calls verifyManager.sendEnd(). One shared TextWatcher re-runs
 * checkEditTextIsOk after every edit to switch the submit button's background. Tapping tv_register
 * runs sendChangePwd, which repeats the same checks and submits through UdbModel.UserForgetPwd; on
 * success the page closes.
 */
package com.pelvobex.gao7wallpaper.fragment;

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
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.VerifyManager;
import com.pelvobex.gao7wallpaper.model.UdbModel;

/**
 * Implements VerifyManager.OnSendSMSListener so that the verify manager can hand the send-code tap
 * to clickSendSms.
 */
public  class ForgetPwdFragment extends BaseMFragment implements VerifyManager.OnSendSMSListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_account)
    AppCompatEditText etAccount;
    @BindView(R.id.et_verify)
    AppCompatEditText etVerify;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    private VerifyManager verifyManager;
    private UdbModel udbModel;
    /**
     * Set on each clickSendSms call and read by requestPhone.onSuccess, so a newer tap overwrites
     * the phone that a pending check will use.
     */
    private String checkedPhone;

    public static ForgetPwdFragment getInstance() {
        return new ForgetPwdFragment();
    }


    @Override
    public void initData() {
        udbModel = new UdbModel();
    }

    @Override
    public void initUI(View view) {
        // Built in initUI because it needs the bound tvVerify view, and this fragment serves as
        // its OnSendSMSListener.
        verifyManager = new VerifyManager(tvVerify,this,this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // One watcher is shared by all three fields, so an edit in any field re-evaluates the
        // whole form.
        etAccount.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etVerify.addTextChangedListener(textWatcher);
    }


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

    @Override
    public int setLayout() {
        return R.layout.fragment_forget_pwd;
    }

    @OnClick({R.id.iv_back, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_register:
                sendChangePwd();
                break;
        }
    }

    private void sendChangePwd() {
        // These checks run in the same order as checkEditTextIsOk, and each failure also resets
        // the button to the unselected background. For example, a 10-digit account such as
        // "1380013800" fails the length-11 check, and a 5-character password fails the
        // minimum-of-6 check.
        if(TextUtils.isEmpty(etAccount.getText().toString()) || TextUtils.isEmpty(etVerify.getText().toString()) || TextUtils.isEmpty(etPassword.getText().toString())){
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            showToast("输入不能为空");
            return;
        }
        if(etAccount.getText().toString().length() != 11){
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            showToast("手机号输入有误");
            return;
        }
        if(etPassword.getText().toString().length() <6){
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            showToast("请输入6-18位的密码!");
            return;
        }
        String phone = etAccount.getText().toString();
        String verifyCode = etVerify.getText().toString();
        String password = etPassword.getText().toString();
        // The arguments go in the order phone, password, verifyCode, which differs from the field
        // order; the result arrives in requestChangePwd.
        udbModel.UserForgetPwd(getContext(),phone,password,verifyCode,requestChangePwd);
    }

    @Override
    public void clickSendSms() {
        // Only emptiness is checked here, not the 11-digit length, so any non-empty account text
        // is sent to the active-phone check.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            showToast("输入手机号不能为空");
            return;
        }
        String phone = etAccount.getText().toString();
        checkedPhone = phone;
        // Passes null as the first argument, where UserForgetPwd is given getContext().
        udbModel.CheckPhoneIsActive(null,phone,requestPhone);
    }

    private OnRequestListener<GsonSuccess> requestSendSms = new OnRequestListener<GsonSuccess>() {
        @Override
        public void onSuccess(GsonSuccess data) {
            showToast("验证码已发送");
        }

        @Override
        public void onError(String code, String message) {
            showToast(message);
            // Both failure paths, the active check and the SMS send, call sendEnd(). The success
            // path leaves verifyManager untouched.
            verifyManager.sendEnd();
        }
    };
    /**
     * On success the SMS is sent to the phone captured at click time, the one that was checked,
     * rather than the account text as it is now.
     */
    private OnRequestListener<GsonSuccess> requestPhone = new OnRequestListener<GsonSuccess>() {
        @Override
        public void onSuccess(GsonSuccess data) {
            String phone = checkedPhone;
            udbModel.SendSms(phone,requestSendSms);
        }
        @Override
        public void onError(String code, String message) {
            showToast(message);
            verifyManager.sendEnd();
        }
    };
    private OnRequestListener<GsonSuccess> requestChangePwd = new OnRequestListener<GsonSuccess>() {
        @Override
        public void onSuccess(GsonSuccess data) {
            showToast("修改密码成功");
            // Closes the page only after the server accepts the change; on an error the form stays
            // filled for a retry.
            pop();
        }
        @Override
        public void onError(String code, String message) {
            showToast(message);
        }
    };

    /**
     * Drives only the button background and shows no toasts. The button gets draw_register_check
     * only when all fields are non-empty, the account is exactly 11 characters and the password
     * has at least 6. For example, an 11-digit phone, code "1234" and password "abcdef" turn it
     * on.
     */
    public void checkEditTextIsOk(){
        if(TextUtils.isEmpty(etAccount.getText().toString()) || TextUtils.isEmpty(etVerify.getText().toString()) || TextUtils.isEmpty(etPassword.getText().toString())){
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            return;
        }
        if(etAccount.getText().toString().length() != 11){
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            return;
        }
        if(etPassword.getText().toString().length() <6){
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            return;
        }
        tvRegister.setBackgroundResource(R.drawable.draw_register_check);
    }
}
