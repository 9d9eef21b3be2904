/*
 * Drives a sign-up form with three fields: phone, SMS code and password. One TextWatcher re-checks
 * all three fields after each edit and switches the register button's background. A code request
 * starts in clickSendSms, which VerifyManager calls. It stores the phone, asks whether that phone
 * is already registered, and only on success sends the SMS. Register runs the same field checks,
 * shows a toast for the first one that fails, and on success sends the registration and closes the
 * fragment.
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
import com.pelvobex.gao7wallpaper.bean.GsonLogin;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.manager.VerifyManager;
import com.pelvobex.gao7wallpaper.model.UdbModel;

public class RegisterFragment extends BaseMFragment implements VerifyManager.OnSendSMSListener {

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
     * Written in clickSendSms just before the registration check starts, and read when that check
     * succeeds.
     */
    private String checkedPhone;

    /**
     * All three fields share this watcher, and only afterTextChanged does anything, so the button
     * state follows the complete text after every edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            checkEditTextIsOk();
        }
    };

    /**
     * The result of the SMS send itself. Only a failure calls verifyManager.sendEnd. A success
     * just shows a toast.
     */
    private OnRequestListener<GsonSuccess> requestSendSms = new OnRequestListener<GsonSuccess>() {
        @Override
        public void onSuccess(GsonSuccess data) {
            showToast("验证码已发送");
        }

        @Override
        public void onError(String code, String errorMessage) {
            showToast(errorMessage);
            verifyManager.sendEnd();
        }
    };

    /**
     * The SMS is sent only after the phone check succeeds, to the number captured at click time,
     * the one that was checked, rather than the field's text as it is now.
     */
    private OnRequestListener<GsonSuccess> checkPhone = new OnRequestListener<GsonSuccess>() {
        @Override
        public void onSuccess(GsonSuccess data) {
            String phone = checkedPhone;
            udbModel.SendSms(phone, requestSendSms);
        }

        @Override
        public void onError(String code, String errorMessage) {
            // A failed check, for example a phone already registered, shows the server's message,
            // ends the send through sendEnd, and sends no SMS.
            showToast(errorMessage);
            verifyManager.sendEnd();
        }
    };
    /**
     * The registration result. Success shows a toast and pops this fragment. Failure only shows
     * the message and leaves the form filled in.
     */
    private OnRequestListener<GsonLogin> onRequestListener = new OnRequestListener<GsonLogin>() {
        @Override
        public void onSuccess(GsonLogin entity) {
            showToast("注册成功!");
            pop();
        }

        @Override
        public void onError(String code, String errorMessage) {
            showToast(errorMessage);
        }
    };

    public static RegisterFragment getInstance(){
        return new RegisterFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void initData() {
        udbModel = new UdbModel();
    }

    @Override
    public void initUI(View view) {
        // VerifyManager gets the code button and this fragment, which implements
        // OnSendSMSListener, so taps on the code button come back as clickSendSms.
        verifyManager = new VerifyManager(tvVerify, this, this);
        etAccount.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        etVerify.addTextChangedListener(textWatcher);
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

    /**
     * 发起注册
     */
    private void register() {
        // The checks run in order: all three fields filled, a phone of exactly 11 characters, then
        // a password of at least 6. A 10-character phone stops at the second check, and a password
        // such as "abc12" (5 characters) stops at the third. Each failure also resets the button
        // to its unselected background.
        if (TextUtils.isEmpty(etAccount.getText().toString()) ||
                TextUtils.isEmpty(etVerify.getText().toString()) ||
                TextUtils.isEmpty(etPassword.getText().toString())) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            showToast("输入不能为空");
            return;
        }
        if (etAccount.getText().toString().length() != 11) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            showToast("手机号输入有误");
            return;
        }
        if (etPassword.getText().toString().length() < 6) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            showToast("请输入6-18位的密码!");
            return;
        }
        String phone = etAccount.getText().toString();
        String code = etVerify.getText().toString();
        String pass = etPassword.getText().toString();
        // The model takes the arguments in the order phone, password, code, which is not the order
        // the fields are read above.
        udbModel.UserRegister(getContext(), phone, pass, code, onRequestListener);
    }

    /**
     * Runs the same three checks as register but shows no toasts. The button gets the
     * draw_register_check background only when every check passes.
     */
    public void checkEditTextIsOk() {
        if (TextUtils.isEmpty(etAccount.getText().toString()) ||
                TextUtils.isEmpty(etVerify.getText().toString()) ||
                TextUtils.isEmpty(etPassword.getText().toString())) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            return;
        }
        if (etAccount.getText().toString().length() != 11) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            return;
        }
        if (etPassword.getText().toString().length() < 6) {
            tvRegister.setBackgroundResource(R.drawable.draw_verify_bg_select);
            return;
        }
        tvRegister.setBackgroundResource(R.drawable.draw_register_check);
    }

    @Override
    public void clickSendSms() {
        // Only an empty field is rejected here. The 11-character length is checked only in
        // register and checkEditTextIsOk.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            showToast("输入手机号不能为空");
            return;
        }
        String phone = etAccount.getText().toString();
        checkedPhone = phone;
        // The answer arrives in checkPhone, which sends the SMS to checkedPhone.
        udbModel.CheckPhoneIsRegister(null, phone, checkPhone);
    }
}
