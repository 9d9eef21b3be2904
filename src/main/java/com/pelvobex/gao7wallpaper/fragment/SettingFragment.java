/*
 * Drives the settings screen: it shows the cache size, hides the logout and VIP rows according to
 * the current user, and routes row taps to sub-screens, a feedback view or confirmation dialogs.
 * Clearing the cache and logging out each go through a two-button dialog whose confirm callback
 * does the work and then dismisses it. Logging out clears both user helpers, posts a login event
 * and a refresh event on the default EventBus, and pops the fragment.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.dialog.DoubleChoiseDialog;
import com.pelvobex.gao7wallpaper.event.EventLogin;
import com.pelvobex.gao7wallpaper.event.EventRefreshUserInfo;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.utils.CacheDataManager;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.utils.UserInfoHelper;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingFragment extends BaseMFragment {

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.ll_safe)
    MsgItem llSafe;
    @BindView(R.id.ll_vip)
    MsgItem llVip;
    @BindView(R.id.ll_catch)
    MsgItem llCatch;
    @BindView(R.id.ll_mark)
    MsgItem llMark;
    @BindView(R.id.ll_opinion)
    MsgItem llOpinion;
    @BindView(R.id.ll_logout)
    MsgItem llLogout;


    public static SettingFragment getInstance() {
        return new SettingFragment();
    }

    @Override
    public void initData() {
        // The size string is read from CacheDataManager once, here; after a clear,
        // confirmClearCache writes the new value straight into the row.
        llCatch.setContent(CacheDataManager.getTotalCacheSize(getContext()));
    }

    @Override
    public void initListener() {
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });
    }

    @Override
    public void initUI(View view) {
        // The logout row is GONE when no one is logged in, so it can't be tapped and queryLogout
        // is reached only with a signed-in user.
        if (UserHelper.getInstance().userIsLogin()) {
            llLogout.setVisibility(View.VISIBLE);
        } else {
            llLogout.setVisibility(View.GONE);
        }

        //vip是否显示
        if (UserInfoHelper.getUserInstance().isVipUser()) {
            llVip.setVisibility(View.VISIBLE);
        } else {
            llVip.setVisibility(View.GONE);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_seting;
    }


    /**
     * All six rows share this handler and are told apart by view id.
     */
    @OnClick({R.id.ll_safe, R.id.ll_vip, R.id.ll_catch, R.id.ll_mark, R.id.ll_opinion, R.id.ll_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_safe:
                startFragment(SetUserAccountSafeFragment.getInstance());
                break;
            case R.id.ll_vip:

                break;
            case R.id.ll_catch:
                //清除缓存
                confirmClearCache();
                break;
            case R.id.ll_mark:
                showWarnToast("暂未开放");
                break;
            case R.id.ll_opinion:
                showFeedBack();
                break;
            case R.id.ll_logout:
                //退出登录
                queryLogout();
                break;
        }
    }

    /*清理缓存*/
    private void confirmClearCache() {

        // The dialog is a local variable that the anonymous confirm callback captures, so the
        // callback can dismiss the same dialog it belongs to.
        DoubleChoiseDialog doubleChoiseDialog = new DoubleChoiseDialog(getContext(), "请确认", "是否清除缓存图片");
        doubleChoiseDialog.setOnClickDialogListner(new DoubleChoiseDialog.OnClickDialogListner() {
            @Override
            public void OnClickSure() {
                CacheDataManager.clearAllCache(getContext());
                // The label is set to "0.00" directly instead of asking CacheDataManager for the
                // size again.
                llCatch.setContent("0.00");
                doubleChoiseDialog.dismiss();
            }
        });
        doubleChoiseDialog.show();
    }

    /**
     * 退出登录
     */
    private void queryLogout() {
        DoubleChoiseDialog doubleChoiseDialog = new DoubleChoiseDialog(getContext(), "请确认", "是否退出登录");
        doubleChoiseDialog.setOnClickDialogListner(new DoubleChoiseDialog.OnClickDialogListner() {
            @Override
            public void OnClickSure() {

                // Both helpers are logged out before any event is posted, so subscribers that
                // check login state when an event arrives already see the signed-out user.
                UserHelper.getInstance().logout();
                UserInfoHelper.getUserInstance().logout();
                // Other screens are told the login state changed. The refresh event with
                // refreshInfo set then has them drop the signed-out user's cached data.
                EventBus.getDefault().post(new EventLogin());
                //通知用户刷新
                EventRefreshUserInfo e = new EventRefreshUserInfo();
                e.setRequestInfo(true);
                e.setRefreshInfo(true);
                EventBus.getDefault().post(e);

                // The dialog is dismissed before the fragment pops so it is not left showing over
                // the previous screen.
                doubleChoiseDialog.dismiss();
                pop();//返回
            }
        });
        doubleChoiseDialog.show();
    }
}
