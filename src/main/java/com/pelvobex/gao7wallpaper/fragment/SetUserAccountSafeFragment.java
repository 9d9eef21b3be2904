/*
 * Shows the logged-in user's account id and a masked phone number, and opens the phone-binding
 * page when no full number is shown. loadData copies the user record from UserHelper, initData
 * leaves if nobody is logged in, and initUI fills the two rows. The fragment stays registered on
 * EventBus from setLayout until onDestroyView. A refresh event reloads the record and runs initUI
 * again.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.UdbUserInfo;
import com.pelvobex.gao7wallpaper.event.EventRefreshUserInfo;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 用户账户安全
 */
public class SetUserAccountSafeFragment extends BaseMFragment {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.ll_acount)
    MsgItem llAcount;
    @BindView(R.id.ll_phone)
    MsgItem llPhone;

    private UdbUserInfo udbUserInfo;

    public static SetUserAccountSafeFragment getInstance(){
        return new SetUserAccountSafeFragment();
    }
    @Override
    public int setLayout() {
        // Registering here ties the subscription to view creation, and onDestroyView unregisters
        // it; EventBus throws if the same object registers again while still registered, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
        return R.layout.fragment_set_user_safe;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUserInfo(EventRefreshUserInfo eventRefreshUserInfo){
        // ThreadMode.MAIN delivers this on the main thread, so it may update views; events with a
        // false flag are ignored.
        if (eventRefreshUserInfo.getRefreshInfo()){
//            刷新
            udbUserInfo= UserHelper.getInstance().getUdbUserInfo();
            // initUI does not use its argument; it reads udbUserInfo and rewrites both rows.
            initUI(mView);
        }
    }
    @Override
    public void loadData() {
        udbUserInfo= UserHelper.getInstance().getUdbUserInfo();
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });
    }

    @Override
    public void initData() {
        // A logged-out user gets a toast and the page is popped.
        if (!UserHelper.getInstance().userIsLogin()){
            showToast("获取用户信息异常~");
            pop();
        }
    }

    @Override
    public void initUI(View view) {
        llAcount.setContent(String.valueOf(udbUserInfo.getUserID()));
        // Keeps the first four characters and the tail and stars out indices 4 to 7, so
        // 12345678901 becomes 1234****901 and stays 11 characters, which matters for the length
        // test in onViewClicked.
        if (!TextUtils.isEmpty(udbUserInfo.getMobile())){
            StringBuffer sb=new StringBuffer(udbUserInfo.getMobile());
            sb.replace(4,8,"****");
            llPhone.setContent(sb.toString());
        }else {
            llPhone.setContent("未绑定");
        }

    }

    @OnClick({R.id.ll_acount, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_acount:
                // The account row has no action.
                break;
            case R.id.ll_phone:
                // Binding opens only for short content: the 3-character text shown when no phone
                // is stored passes this test, while a masked 11-character number such as
                // 1234****901 does not.
                if (llPhone.getContent().length()<10){
                    startFragment(UserBindPhoneFragment.getInstance());
                }
                break;
        }
    }
}
