/*
 * Phone-number entry page with a toolbar back button and a confirm button. Confirming only checks
 * the input and shows a warning toast when it is empty or not exactly 11 characters long.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;

/*绑定手机号页面*/
public class BindWechatFragment extends BaseMFragment {


    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public static BindWechatFragment getInstance() {
        return new BindWechatFragment();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View v) {
                pop();
            }
        });
    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_bind_wechat;
    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // The empty check returns early, so an empty field shows only the first warning. The
        // length check counts characters of any kind, not just digits.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showWarnToast("请输入手机号");
            return;
        }

        if (etPhone.getText().toString().length() != 11){
            showWarnToast("请输入正确手机号");
        }
    }
}
