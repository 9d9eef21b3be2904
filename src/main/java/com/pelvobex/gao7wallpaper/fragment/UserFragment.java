/*
 * Shows the current user's own profile header (avatar, nickname, fan and follow counts, sex,
 * weekly-rank and VIP badges) above a pager of the user's pages. loadData registers with EventBus
 * and takes the user ID from UserHelper. requestData loads the profile, and onSuccess saves it
 * through UserInfoHelper, sets the menu and pager by user type, and fills the header. EventBus
 * events either redraw the header from the saved profile or request it again. Like-change events
 * only set flags, which onHiddenChanged acts on when the fragment is shown again. Scrolling the
 * app bar fades the compact toolbar in and out.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.AuthorInfoAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonMessageList;
import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.bean.UdbUserInfo;
import com.pelvobex.gao7wallpaper.bean.UserInfo;
import com.pelvobex.gao7wallpaper.dialog.BottomChoiseDialog;
import com.pelvobex.gao7wallpaper.event.EventRefreshAuthorLike;
import com.pelvobex.gao7wallpaper.event.EventRefreshUserInfo;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.model.IMessageModel;
import com.pelvobex.gao7wallpaper.model.MessageModel;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.utils.UserInfoHelper;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MenuLayout.AuthorInfoMenu;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseMFragment implements OnRequestListener<GsonUserInfo> {

    public static UserFragment getInstance() {
        return new UserFragment();
    }

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.ll_profession)
    LinearLayout llProfession;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.ll_menu)
    AuthorInfoMenu llMenu;
    @BindView(R.id.vp_paper)
    ViewPager2 vpPaper;
    @BindView(R.id.iv_user_add)
    ImageView ivUserAdd;
    @BindView(R.id.iv_user_menu)
    ImageView ivUserMenu;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.iv_head_logo)
    ImageView ivHeadLogo;
    @BindView(R.id.iv_vip_logo)
    ImageView ivVipLogo;
    @BindView(R.id.rl_vip_logo)
    RelativeLayout rlVipLogo;
    @BindView(R.id.tv_viptime)
    TextView tvViptime;
    @BindView(R.id.rl_vipad)
    RelativeLayout rlVipad;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;

    private AuthorInfoAdapter authorInfoAdapter;
    private IAuthorModel authorModel;
    private UdbUserInfo udbUserInfo;
    private UserInfo userInfo;
    private IMessageModel messageModel;

    /**
     * Set by refreshAuthorLikeInfo and cleared in onHiddenChanged; while it is true, the
     * liked-paper page is refreshed the next time this fragment is shown.
     */
    private Boolean isRefreshUserPaper = false;
    /**
     * The album counterpart of isRefreshUserPaper, acted on through refreshLikeAlbum.
     */
    private Boolean isRefreshUserAlbum = false;

    @Override
    public void initListener() {
        super.initListener();
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative as the app bar collapses. The first 120
                // pixels of scroll keep f at or below zero, and each further 100 pixels raise it
                // by one: -130 gives 0.1 (hidden), -170 gives 0.5 (half visible) and -220 gives
                // 1.0. The subtraction is done in int and the division in float, so fractions
                // survive.
                float f = (Math.abs(verticalOffset) - 120) / (float) 100;

                // At 0.1 and below the toolbar is both transparent and GONE, so it takes neither
                // touches nor layout space over the header.
                if (f <= 0.1f) {
                    toolbar.setAlpha(0);
                    toolbar.setVisibility(View.GONE);
                } else if (f < 1) {
                    toolbar.setAlpha(f);
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setAlpha(1.0f);
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        });

        rlVipad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFragmentAfterLogin(OpenVipFragment.getInstance());
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user;
    }

    @Override
    public void initData() {
        authorModel = new AuthorModel();
        messageModel = new MessageModel();
    }

    @Override
    public void loadData() {
        // Paired with the unregister in onDestroyView. udbUserInfo must be set here before initUI
        // and requestData, since both read its user ID.
        EventBus.getDefault().register(this);
        udbUserInfo = UserHelper.getInstance().getUdbUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestData() {
        // The profile result comes back to this fragment's onSuccess or onError.
        authorModel.loadUserInfo(udbUserInfo.getUserID(), this);
        messageModel.getMessageCount(new OnRequestListener<GsonMessageList>() {
            @Override
            public void onSuccess(GsonMessageList data) {
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void initUI(View root) {
        // The whole layout starts in the loading state, and onSuccess or onError replaces that
        // state only while it is still loading.
        llBase.setStatus(ViewStatus.VLoading);
        authorInfoAdapter = new AuthorInfoAdapter(this, udbUserInfo.getUserID(), 0);
        vpPaper.setAdapter(authorInfoAdapter);
        // The pager starts on index 1, not on the first page, before the menu is linked to it.
        vpPaper.setCurrentItem(1);
        llMenu.setViewPager(vpPaper);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(EventRefreshUserInfo refreshUserInfo) {
        // The two flags are checked independently, and both need a logged-in user. refreshInfo
        // redraws the header from the profile held by UserInfoHelper, which onSuccess saved.
        // requestInfo loads the profile again through requestData. An event with both flags set
        // does both.
        if (refreshUserInfo.getRefreshInfo() && UserInfoHelper.getUserInstance().userIsLogin()) {
            userInfo = UserInfoHelper.getUserInstance().getUserInfo();
            setUserInfo(userInfo);
        }
        if (refreshUserInfo.getRequestInfo() && UserInfoHelper.getUserInstance().userIsLogin()) {
            requestData();
        }
    }

    /**
     * A null profile returns without touching any view. Each badge falls back to GONE for a value
     * it has no icon for, so an old badge does not stay visible after a redraw: icons exist for
     * sex 1 and 2, week rank 1 to 3, and VIP level 1 and 2.
     */
    public void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        setText(tvNickname, userInfo.getUserName());
        setText(tvFans, String.valueOf(userInfo.getFansCount()));
        setText(tvAttention, String.valueOf(userInfo.getFollowCount()));
        setText(tvProfession, userInfo.getAuthentication());
        GlideUtils.loadImagesAvatar(this, ivAvatar, userInfo.getAvatarUrl());
        GlideUtils.loadImages(this, ivHeadBg, userInfo.getBgUrl());
        // The profession row is shown only when there is an authentication text.
        if (TextUtils.isEmpty(userInfo.getAuthentication())) {
            llProfession.setVisibility(View.GONE);
        } else {
            llProfession.setVisibility(View.VISIBLE);
        }
        if (userInfo.getSex() == 1) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sex_boy));
        } else if (userInfo.getSex() == 2) {
            ivSex.setVisibility(View.VISIBLE);
            ivSex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sex_girl));
        } else {
            ivSex.setVisibility(View.GONE);
        }
        //周榜
        if (userInfo.getWeekRank() == 1) {
            ivHeadLogo.setVisibility(View.VISIBLE);
            ivHeadLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_leader_first));
        } else if (userInfo.getWeekRank() == 2) {
            ivHeadLogo.setVisibility(View.VISIBLE);
            ivHeadLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_leader_second));
        } else if (userInfo.getWeekRank() == 3) {
            ivHeadLogo.setVisibility(View.VISIBLE);
            ivHeadLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_leader_third));
        } else {
            ivHeadLogo.setVisibility(View.GONE);
        }
        //vip
        if (userInfo.getVipInfo() == null) {
            ivVipLogo.setVisibility(View.GONE);
        } else {
            // A VipInfo with a level other than 1 or 2 hides the logo, just as a missing VipInfo
            // does.
            if (userInfo.getVipInfo().getVipLevel() == 1) {
                ivVipLogo.setVisibility(View.VISIBLE);
                ivVipLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip_logo));
            } else if (userInfo.getVipInfo().getVipLevel() == 2) {
                ivVipLogo.setVisibility(View.VISIBLE);
                ivVipLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip_logo2));
            } else {
                ivVipLogo.setVisibility(View.GONE);
            }
        }

    }

    private void setUserType() {
        if (userInfo == null) {
            return;
        }
        // User type 0 hides the tab menu, and any other value shows it. The type is then passed to
        // the adapter, and notifyDataSetChanged makes the pager redraw its pages for it.
        if (userInfo.getUserType() == 0) {
            llMenu.setVisibility(View.GONE);
        } else {
            llMenu.setVisibility(View.VISIBLE);
        }
        authorInfoAdapter.setUserType(userInfo.getUserType());
        authorInfoAdapter.notifyDataSetChanged();
        setUserInfo();
    }

    private void setUserInfo() {
    }

    @OnClick({R.id.iv_user_add, R.id.iv_user_menu, R.id.ll_attention, R.id.ll_fans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_add:
                final BottomChoiseDialog bottomChoiseDialog = new BottomChoiseDialog(getContext(), "上传图片");
                bottomChoiseDialog.setOnClickDialog(new BottomChoiseDialog.OnClickDialog() {
                    @Override
                    public void onClickItem() {
                        bottomChoiseDialog.dismiss();
                    }
                });
                bottomChoiseDialog.show();
                break;
            case R.id.iv_user_menu:
                showMenu();
                break;
            // Both lists open for the user's own ID from udbUserInfo, not for an ID from the
            // loaded profile.
            case R.id.ll_attention:
                startFragment(UserAttentionFragment.getInstance(udbUserInfo.getUserID()));
                break;
            case R.id.ll_fans:
                startFragment(UserFansFragment.getInstance(udbUserInfo.getUserID()));
                break;
        }
    }

    private void showMenu() {
        // The menu lives in the parent fragment; with any other parent, or none, the tap does
        // nothing.
        Fragment fragment = getParentFragment();
        if (fragment instanceof MainFragment) {
            ((MainFragment) fragment).showMenu();
        }
    }

    @Override
    public void onSuccess(GsonUserInfo data) {
        // Only the first answer ends the loading state, so a later reload triggered by an event
        // leaves the status as it is.
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VSuccess);
        }
        // Saved through UserInfoHelper, which refreshUserInfo reads from when an event asks for a
        // redraw.
        UserInfoHelper.getUserInstance().saveUserInfo(data);
        // userInfo must be assigned before setUserType, which reads this field rather than a
        // parameter and returns early while it is null.
        userInfo = data;
        setUserType();
        setUserInfo(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAuthorLikeInfo(EventRefreshAuthorLike refreshAuthorLike) {
        // Flags are raised only once the adapter holds a liked-paper fragment. The refresh itself
        // waits until onHiddenChanged reports this fragment shown, so several events before that
        // lead to a single refresh.
        if (authorInfoAdapter.getAuthorLikePaperFragment() != null) {
            if (refreshAuthorLike.getRefreshLikePaper()) {
                isRefreshUserPaper = true;
            }
            if (refreshAuthorLike.getRefreshLikeAlbum()) {
                isRefreshUserAlbum = true;
            }
        }
    }

    @Override
    public void onError(String code, String msg) {
        // Once content has been shown, a failed reload does not replace it with the error view.
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VError);
        }
    }

    @OnClick({R.id.iv_avatar})
    public void clickAvatar() {
        startFragmentAfterLogin(SetUserInfoFragment.getInstance());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each flag is cleared before its refresh runs, so a pending change is refreshed once;
        // albums are handled before papers.
        if (!hidden){
            if (isRefreshUserAlbum){
                //刷新专辑喜欢
                isRefreshUserAlbum = false;
                Log.e("TAG","isRefreshUserPaper");
                refreshLikeAlbum();
            }
            if (isRefreshUserPaper){
                //刷新图片喜欢
                isRefreshUserPaper = false;
                Log.e("TAG","isRefreshUserPaper");
                refreshLikePaper();
            }
        }
    }

    public void refreshLikePaper() {
        // These guards cover calls made before initUI creates the adapter, or before the adapter
        // has a liked-paper fragment; in either case the request is dropped, not kept for later.
        if (authorInfoAdapter == null) {
            return;
        }
        if (authorInfoAdapter.getAuthorLikePaperFragment() == null) {
            return;
        }
        authorInfoAdapter.getAuthorLikePaperFragment().refreshLikePaperInfo();
    }

    public void refreshLikeAlbum() {
        if (authorInfoAdapter == null) {
            return;
        }
        // Liked albums are refreshed through the same liked-paper fragment as liked papers.
        if (authorInfoAdapter.getAuthorLikePaperFragment() == null) {
            return;
        }
        authorInfoAdapter.getAuthorLikePaperFragment().refreshLikeAlbumInfo();
    }
}
