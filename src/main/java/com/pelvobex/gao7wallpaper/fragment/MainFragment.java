/*
 * Acts as the app's root screen: it swaps three tab pages inside fl_main from the bottom menu,
 * keeps a right-side drawer whose items open further pages, and holds back first use behind a
 * rule-agreement dialog. initData creates the models, registers with EventBus, shows tab 0 and
 * starts ad, push and dialog setup; onDestroyView undoes the registration. For a logged-in user,
 * requestData fetches the profile and three lists, caching the lists on background threads. Login
 * and refresh events drop the user tab on logout and fetch data again, and onHiddenChanged then
 * returns the screen to tab 0.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.GsonAdManager;
import com.pelvobex.gao7wallpaper.bean.GsonLikeAuthorList;
import com.pelvobex.gao7wallpaper.bean.GsonLikePaperlist;
import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.bean.UdbUserInfo;
import com.pelvobex.gao7wallpaper.bean.UserInfo;
import com.pelvobex.gao7wallpaper.dialog.MyRuleDialog;
import com.pelvobex.gao7wallpaper.event.EventLogin;
import com.pelvobex.gao7wallpaper.event.EventRefreshUserInfo;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AppInfoModel;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAppInfoModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.utils.LocalCacheUtils;
import com.pelvobex.gao7wallpaper.utils.LocalExtraSpSave;
import com.pelvobex.gao7wallpaper.utils.ParamUtils;
import com.pelvobex.gao7wallpaper.utils.TTADManager;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.utils.UserInfoHelper;
import com.pelvobex.gao7wallpaper.view.BottomMenu;
import com.orhanobut.logger.Logger;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class is also the listener passed to loadUserInfo in requestData, so the profile response
 * arrives in onSuccess and onError at the end of the class.
 */
public class MainFragment extends BaseMFragment implements OnRequestListener<GsonUserInfo> {

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.menu_bottom)
    BottomMenu menuBottom;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.ll_lottery)
    LinearLayout llLottery;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.ll_argument)
    LinearLayout llArgument;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.iv_weibo)
    ImageView ivWeibo;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;

    private IAuthorModel authorModel;
    private IAppInfoModel appInfoModel;

    /**
     * Last profile received by onSuccess; the share item overwrites it from UserInfoHelper before
     * reading it.
     */
    private UserInfo userInfo;

    /**
     * Each tab page is created on its first show and then kept; userFragment is set back to null
     * on logout so the next visit builds a new one.
     */
    private HomeFragment homeFragment;
    private SearchFragment searchFragment;
    private UserFragment userFragment;
    /**
     * Logged-in account record; it may be null until requestData or a refresh event fills it.
     */
    private UdbUserInfo udbUserInfo;
    /**
     * Tab index shown at start and again after logout; 0 is the home page.
     */
    private final int ShowPosition = 0;
    /**
     * Time of the last back press that only showed the toast; it starts at 0, so the first press
     * never exits.
     */
    private long mExitTime;
    /**
     * Set by a logout event and consumed once by onHiddenChanged to switch back to the home tab.
     */
    private Boolean isLogoutAction=false;
    // request code used when opening the rule pages, so the dialog can be shown again on return
    private int RuleCode=99;

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_main;
    }

    /**
     * udbUserInfo is read before loadUdbInfo runs, so it holds whatever UserHelper had before
     * loading; requestData reads it again when it is null.
     */
    @Override
    public void initData() {
        authorModel = new AuthorModel();
        appInfoModel = new AppInfoModel();
        udbUserInfo = UserHelper.getInstance().getUdbUserInfo();
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without it.
        EventBus.getDefault().register(this);
        UserHelper.getInstance().loadUdbInfo();
        // Both calls are needed because ShowFragment switches the page but never changes the menu
        // selection.
        ShowFragment(ShowPosition);
        menuBottom.setSelectItem(ShowPosition);
        initAdSetting();
        initADData();
        initPush();
        showRuleDialog();
    }

    /**
     * Shows nothing while LocalExtraSpSave.isRuleAgreed() is true. Each rule link closes the dialog
     * and opens a page with RuleCode, and onFragmentResult reopens the dialog. It therefore
     * returns until the user agrees or cancels.
     */
    public void showRuleDialog() {
        Boolean agreed = LocalExtraSpSave.isRuleAgreed();
        if (agreed) {
            return;
        }

        MyRuleDialog myRuleDialog = new MyRuleDialog(getContext());
        myRuleDialog.setOnClickItemListener(new MyRuleDialog.OnClickItemListener() {//点击事件监听器
            @Override
            public void OnClickAgree() {
                // Saving the flag is what makes every later call to showRuleDialog return at once.
                LocalExtraSpSave.saveRuleAgree(true);
                myRuleDialog.dismiss();
            }

            @Override
            public void OnClickRule1() {
                myRuleDialog.dismiss();
                showUseRule1(RuleCode);
            }

            @Override
            public void OnClickRule2() {
                myRuleDialog.dismiss();
                showUseRule2(RuleCode);
            }

            @Override
            public void OnClickCancel() {
                myRuleDialog.dismiss();
                // Declining closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        myRuleDialog.show();
    }

    private void initAdSetting() {
        appInfoModel.loadAdManagerData(new OnRequestListener<GsonAdManager>() {
            @Override
            public void onSuccess(GsonAdManager data) {

            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    /**
     * Writes the JPush registration ID to the shared ParamUtils.JGID only when it is neither null
     * nor empty; otherwise the earlier value stays.
     */
    private void initPush() {
        String rid = JPushInterface.getRegistrationID(getContext());
        if (!TextUtils.isEmpty(rid)) {
            ParamUtils.JGID = rid;
            Logger.d(rid);
        }
    }

    private void initADData() {
        TTADManager.getInstance().initAdList(getActivity());
        TTADManager.getInstance().loadAdListData();
    }

    /**
     * The first press records the time, shows a toast and consumes the event by returning true; a
     * second press within 2000 ms is passed to the superclass. Example: presses at 10,000 ms and
     * 11,500 ms differ by 1,500, so the second one exits; if the second comes at 12,500 ms
     * instead, the difference of 2,500 only restarts the wait.
     */
    @Override
    public boolean onBackPressedSupport() {
        if ((System.currentTimeMillis() - mExitTime) < 2000) {
            return super.onBackPressedSupport();
        } else {
            mExitTime = System.currentTimeMillis();
            showToast("再按一次退出应用");
            return true;
        }
    }

    @Override
    public void initListener() {
        // Menu positions map to 0 home, 1 user and 2 search; any other position is ignored.
        menuBottom.setOnClickMenuListener(new BottomMenu.OnClickMenuListener() {
            @Override
            public void clickMenu(int currentPosition, int clickPosition) {
                if (clickPosition == 0) {
                    // Tapping home while it is already shown scrolls the home list to the top;
                    // homeFragment is not null here because initData shows tab 0.
                    if (currentPosition == clickPosition)
                        homeFragment.scrollTop();
                    menuBottom.setSelectItem(0);
                    ShowFragment(clickPosition);
                } else if (clickPosition == 2) {
                    menuBottom.setSelectItem(2);
                    ShowFragment(clickPosition);
                } else if (clickPosition == 1){
                    // The user tab opens only when isLogin() returns true; otherwise the menu
                    // selection and page stay as they were.
                    if (isLogin()) {
                        menuBottom.setSelectItem(1);
                        ShowFragment(clickPosition);
                    }
                }
            }
        });
    }

    /**
     * Runs only for a logged-in user; the profile returns through this class's onSuccess, while
     * each list result is saved to LocalCacheUtils on a new thread, so the save does not run on
     * the callback thread. List errors are ignored, which leaves the earlier cache in place.
     */
    @Override
    public void requestData() {
        if (UserHelper.getInstance().userIsLogin()) {
            if (udbUserInfo == null) {
                udbUserInfo = UserHelper.getInstance().getUdbUserInfo();
            }
            // A user ID of 0 stops all four requests before any is sent.
            if (udbUserInfo.getUserID() == 0) {
                return;
            }

            authorModel.loadUserInfo(udbUserInfo.getUserID(), this);
            authorModel.loadUserLikeAuthorList(new OnRequestListener<GsonLikeAuthorList>() {
                @Override
                public void onSuccess(GsonLikeAuthorList data) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            LocalCacheUtils.getInstance().saveAuthorList(data.getAttentionUserIDs());
                        }
                    }).start();
                }

                @Override
                public void onError(String code, String message) {

                }
            });

            authorModel.loadUserLikePaperList(new OnRequestListener<GsonLikePaperlist>() {
                @Override
                public void onSuccess(GsonLikePaperlist data) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            LocalCacheUtils.getInstance().saveUserLikeImages(data);
                        }
                    }).start();
                }

                @Override
                public void onError(String code, String message) {

                }
            });

            authorModel.getUserPaperList(new OnRequestListener<GsonLikePaperlist>() {
                @Override
                public void onSuccess(GsonLikePaperlist data) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            LocalCacheUtils.getInstance().saveMyPaperList(data.getWallpaperIDs());
                        }
                    }).start();
                }

                @Override
                public void onError(String code, String message) {

                }
            });
        }
    }

    @Override
    public void initUI(View view) {
        drawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Each page is added to fl_main only once; showHideFragment then shows it and hides the other
     * loaded pages, so switching tabs keeps their state.
     */
    public void ShowFragment(int currentMenuId) {

        if (currentMenuId == 0) {
            if (homeFragment == null) {
                homeFragment = HomeFragment.getInstance();
                loadMultipleRootFragment(R.id.fl_main, 0, homeFragment);
            }
            showHideFragment(homeFragment);
        }
        if (currentMenuId == 1) {
            showUserCenter();
        }
        if (currentMenuId == 2) {
            if (searchFragment == null) {
                searchFragment = SearchFragment.getInstance();
                loadMultipleRootFragment(R.id.fl_main, 0, searchFragment);
            }
            showHideFragment(searchFragment);
        }

    }

    public void showMenu() {
        drawerLayout.openDrawer(Gravity.RIGHT);
    }

    private void showUserCenter() {
        if (userFragment == null) {
            userFragment = UserFragment.getInstance();
            loadMultipleRootFragment(R.id.fl_main, 0, userFragment);
        }
        showHideFragment(userFragment);
    }

    @Override
    public void startFragment(SupportFragment fragment) {
        start(fragment);
    }

    /**
     * Only logout is handled: the user page is popped and dropped so it is rebuilt on the next
     * visit, and isLogoutAction makes onHiddenChanged switch back to the home tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLoginInfo(EventLogin login) {
        if (UserHelper.getInstance().userIsLogin()) {
        } else {
            isLogoutAction=true;
            if (userFragment!=null){
               userFragment.pop();
               userFragment=null;
            }
        }
    }

    /**
     * The two flags act independently: getRefreshInfo reloads or clears the cached account, and
     * getRequestInfo fetches server data again. Example: with both true and a user logged in,
     * udbUserInfo is reloaded first, so requestData then uses the new ID.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(EventRefreshUserInfo refreshUserInfo) {
        if (refreshUserInfo.getRefreshInfo()) {
            if (UserHelper.getInstance().userIsLogin()) {
                udbUserInfo = UserHelper.getInstance().getUdbUserInfo();
            } else {
                udbUserInfo = null;
                // On logout the locally cached lists and user data are also cleared.
                LocalCacheUtils.getInstance().clearUserData();
            }
        }
        if (refreshUserInfo.getRequestInfo()) {
            if (UserHelper.getInstance().userIsLogin()) {
                requestData();
            }
        }

    }

    @OnClick({R.id.ll_info, R.id.ll_wallet, R.id.ll_goods, R.id.ll_lottery, R.id.ll_join, R.id.ll_share, R.id.ll_msg, R.id.ll_set, R.id.iv_weibo, R.id.iv_wechat, R.id.ll_argument})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_info:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                startFragmentAfterLogin(SetUserInfoFragment.getInstance());
                break;
            case R.id.ll_wallet:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                startFragmentAfterLogin(SetUserWalletFragment.getInstance());
                break;
            case R.id.ll_goods:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                startFragmentAfterLogin(SetUserGoodsFragment.getInstance());
                break;
            case R.id.ll_lottery:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                startFragmentAfterLogin(SetVideoLotteryFragment.getInstance());
                break;
            case R.id.ll_join:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                startFragmentAfterLogin(JoinUsFragment.getInstance());
                break;
            case R.id.ll_argument:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                showArgument();
                break;
            case R.id.ll_share:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                // Sharing needs the saved profile's homepage; if no profile is saved, a warning
                // toast appears and no page opens.
                userInfo = UserInfoHelper.getUserInstance().getUserInfo();
                if (userInfo != null)
                    startFragmentAfterLogin(ShareFragment.getInstance(userInfo.getHomepage()));
                else {
                    showWarnToast("用户信息获取异常! ");
                }
                break;
            case R.id.ll_msg:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                startFragmentAfterLogin(SetMessageFragment.getInstance());
                break;
            case R.id.ll_set:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                startFragmentAfterLogin(SettingFragment.getInstance());
                break;
            case R.id.iv_weibo:
                break;
            case R.id.iv_wechat:
                break;
        }
    }

    /**
     * Reacts only while isLogoutAction is set, and clears it, so later hide or show changes leave
     * the current tab alone.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isLogoutAction){
             menuBottom.setSelectItem(ShowPosition);
             ShowFragment(ShowPosition);
             isLogoutAction=false;
        }
    }

    /**
     * Any result that returns with RuleCode reopens the dialog, whatever its resultCode, until the
     * agreement flag is saved.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        if (requestCode == RuleCode) {
            showRuleDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Saves the profile to UserInfoHelper as well, because the share item reads it from there
     * rather than from this field.
     */
    @Override
    public void onSuccess(GsonUserInfo userInfo) {
        this.userInfo = userInfo;
        UserInfoHelper.getUserInstance().saveUserInfo(userInfo);
    }

    @Override
    public void onError(String code, String message) {

    }
}
