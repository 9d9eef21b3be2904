/*
 * First step of binding a phone number. The user types a number, and the next button is marked
 * selected once the text passes the length check. Tapping the button asks UdbModel whether the
 * number is registered. comfirmPhone validates the number and records it in checkedPhone before
 * sending the request. The checkPhone callback then hands that number to UserInputBindFragment on
 * success, or shows the returned message on error. initData must create udbModel before the next
 * button is used.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.UdbModel;
import com.pelvobex.gao7wallpaper.view.ClearEditText;

public class UserBindPhoneFragment extends BaseMFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private UdbModel udbModel;
    /**
     * The number last sent for checking; the checkPhone callback reads it after the request
     * returns.
     */
    private String checkedPhone;

    public static UserBindPhoneFragment getInstance() {
        return new UserBindPhoneFragment();
    }

    @Override
    public void initData() {
        udbModel = new UdbModel();
    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public void initListener() {
        super.initListener();
        // The back image also has a click binding to onViewClicked, and either listener pops this
        // fragment.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every text change, so the selected state follows the current
                // text.
                if (isComfirmPhone()) {
                    tvNext.setSelected(true);
                } else {
                    tvNext.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_bindphone;
    }

    /**
     * Applies the same rules as isComfirmPhone but shows a warning toast for each failure. For
     * example, 10 characters produce the second toast and no request is sent.
     */
    private void comfirmPhone() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showWarnToast("请输入手机号!");
            return;
        }
        if (phone.length() != 11) {
            showWarnToast("请输入正确的手机号!");
            return;
        }
        checkedPhone = phone;
        udbModel.CheckPhoneIsRegister(getContext(), phone, checkPhone);
    }

    /**
     * Only emptiness and length are checked: any text of exactly 11 characters passes, and shorter
     * or longer text fails.
     */
    private Boolean isComfirmPhone() {
        Boolean isOk = false;
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            return isOk;
        }
        if (phone.length() != 11) {
            return isOk;
        }
        return true;
    }

    /**
     * The selected state does not block the click, so tapping next always runs comfirmPhone, which
     * repeats the checks.
     */
    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                pop();
                break;
            case R.id.tv_next:
                comfirmPhone();
                break;
        }
    }

    /**
     * Kept as a field so that the same listener instance serves every check request.
     */
    private OnRequestListener<GsonSuccess> checkPhone = new OnRequestListener<GsonSuccess>() {
        @Override
        public void onSuccess(GsonSuccess success) {
            // Passes on the number that was sent for the check, not the field's current text.
            startWithPop(UserInputBindFragment.getInstance(checkedPhone));
        }

        @Override
        public void onError(String code, String message) {
            showToast(message);
        }
    };
}
