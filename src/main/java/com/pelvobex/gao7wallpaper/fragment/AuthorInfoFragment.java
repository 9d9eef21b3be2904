/*
 * Shows an author's profile for a user id passed in the arguments bundle, with a header, a paged
 * content area and a follow toggle. getInstance stores the id, and loadData reads it back and
 * closes the fragment when it is absent or zero. requestData asks AuthorModel for the user info,
 * and the fragment itself receives the result through onSuccess or onError. onSuccess stores the
 * UserInfo, moves the loading view to success, applies the user type to the menu and adapter, then
 * fills the header. The follow button updates LocalCacheUtils and its label before PaperModel
 * replies, and onError reverts both if the request fails.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.AuthorInfoAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonSuccess;
import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.bean.UserInfo;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.model.IPaperModel;
import com.pelvobex.gao7wallpaper.model.PaperModel;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.LocalCacheUtils;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MenuLayout.AuthorInfoMenu;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthorInfoFragment extends BaseMFragment implements OnRequestListener<GsonUserInfo> {


    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.ll_menu)
    AuthorInfoMenu llMenu;
    @BindView(R.id.vp_author)
    ViewPager2 vpAuthor;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;

    @BindView(R.id.iv_head_logo)
    ImageView ivHeadLogo;
    @BindView(R.id.iv_vip_logo)
    ImageView ivVipLogo;
    /**
     * Author id read from the arguments. 0 means none was supplied, since Bundle.getInt returns 0
     * for a missing key.
     */
    private int userid = 0;
    /**
     * Bundle key shared by getInstance and loadData; the id only arrives if both use the same key.
     */
    private static String LocaluserID = "LocaluserID";
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;

    /**
     * Created in initUI. setUserType dereferences it, so a user-info result must not be delivered
     * before initUI has run.
     */
    private AuthorInfoAdapter authorInfoAdapter;
    private UserInfo userInfo;
    /**
     * Both models are created in initData. requestData and attentionUser use them without null
     * checks.
     */
    private IAuthorModel authorModel;
    private IPaperModel paperModel;
    @BindView(R.id.tv_attention_name)
    TextView tvAttentionName;

    /**
     * Passing uid 0 yields a fragment that closes itself in loadData.
     */
    public static AuthorInfoFragment getInstance(int uid) {
        AuthorInfoFragment authorInfoFragment = new AuthorInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LocaluserID, uid);
        authorInfoFragment.setArguments(bundle);
        return authorInfoFragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_author_info;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            this.pop();
            return;
        }
        userid = bundle.getInt(LocaluserID);
        if (userid == 0) {
            this.pop();
        }
    }

    @Override
    public void initData() {
        authorModel = new AuthorModel();
        paperModel = new PaperModel();
    }

    @Override
    public void requestData() {
        authorModel.loadUserInfo(userid, this);
    }

    @Override
    public void initUI(View view) {
        // Starts in the loading state. onSuccess moves to success only from this state, while
        // errors set the error state directly.
        llBase.setStatus(ViewStatus.VLoading);
        authorInfoAdapter = new AuthorInfoAdapter(this, userid, 0);
        vpAuthor.setAdapter(authorInfoAdapter);
        // Opens on the second page (index 1) rather than the first.
        vpAuthor.setCurrentItem(1);
        llMenu.setViewPager(vpAuthor);
        // tvAttention's selected state is changed only for a logged-in user; otherwise it keeps
        // the state the layout gave it.
        if (UserHelper.getInstance().userIsLogin()) {
            if (LocalCacheUtils.getInstance().isContainAuthor(userid)) {
                tvAttention.setSelected(true);
            } else {
                tvAttention.setSelected(false);
            }
        }
        // The follow state comes from the local cache, not the server, so the button shows what
        // this device last recorded for the id.
        ivAttention.setSelected(LocalCacheUtils.getInstance().isContainAuthor(userid));
        if (ivAttention.isSelected()) {
            tvAttentionName.setText("已关注");
        } else {
            tvAttentionName.setText("关注");
        }

    }

    @Override
    public void initListener() {
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });

        // i is the app bar's vertical offset: zero when fully expanded, and more negative as the
        // bar collapses.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Alpha starts rising once the bar has moved 120 px and reaches 1 at 320 px.
                // Example: i = -220 gives (220 - 120) / 200 = 0.5, so the toolbar is half visible
                // and llBar stays shown. i = -320 gives 1.0, which shows the toolbar fully and
                // hides llBar.
                float alpha = (Math.abs(i) - 120) / 200f;
                // Negative values (offsets under 120) and anything up to 0.1 leave the toolbar
                // fully transparent. For example, i = -140 gives 0.1, which still counts as
                // hidden.
                if (alpha <= 0.1f) {
                    toolbar.setAlpha(0);
                    llBar.setVisibility(View.VISIBLE);
                } else if (alpha < 1) {
                    toolbar.setAlpha(alpha);
                    llBar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setAlpha(1);
                    llBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Does nothing until onSuccess has stored userInfo. Fills the text fields and images, then
     * three optional markers.
     */
    private void setUserInfo() {
        if (userInfo == null) {
            return;
        }
        setText(tvNickname, userInfo.getUserName());
        setText(tvFans, String.valueOf(userInfo.getFansCount()));
        setText(tvAttention, String.valueOf(userInfo.getFollowCount()));
        setText(tvProfession, userInfo.getAuthentication());


        GlideUtils.loadImages(this, ivHeadBg, userInfo.getBgUrl());
        GlideUtils.loadImages(this, ivAvatar, userInfo.getAvatarUrl());
        toolbar.setTitleName(userInfo.getUserName());
        // Sex values 1 and 2 each pick an icon; any other value hides the icon.
        if (userInfo.getSex() == 1) {
            ivSex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sex_boy));
        } else if (userInfo.getSex() == 2) {
            ivSex.setImageDrawable(getResources().getDrawable(R.mipmap.icon_sex_girl));
        } else {
            ivSex.setVisibility(View.GONE);
        }

        // Only weekly ranks 1 to 3 get a badge; 0 or anything above 3 hides it.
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

        // No VIP info hides the logo. Levels 1 and 2 each map to their own icon, and any other
        // level hides it.
        if (userInfo.getVipInfo() == null) {
            ivVipLogo.setVisibility(View.GONE);
        } else if (userInfo.getVipInfo().getVipLevel() == 1) {
            ivVipLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip_logo2));
        } else if (userInfo.getVipInfo().getVipLevel() == 2) {
            ivVipLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip_logo));
        } else {
            ivVipLogo.setVisibility(View.GONE);
        }

    }

    /**
     * User type 0 hides the menu, and any other type shows it. The adapter gets the same type and
     * is told to rebuild its pages.
     */
    private void setUserType() {
        if (userInfo == null) {
            return;
        }
        if (userInfo.getUserType() == 0) {
            llMenu.setVisibility(View.GONE);
        } else {
            llMenu.setVisibility(View.VISIBLE);
        }
        authorInfoAdapter.setUserType(userInfo.getUserType());
        authorInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(GsonUserInfo o) {
        if (o == null) {
            llBase.setStatus(ViewStatus.VError);
            return;
        }
        this.userInfo = o;
        // Leaves the loading state only once; a status that is already error or success is left
        // alone.
        if (llBase.getMstatus() == ViewStatus.VLoading) {
            llBase.setStatus(ViewStatus.VSuccess);
        }
        // The type is applied before the header fields are filled.
        setUserType();
        setUserInfo();
    }

    @Override
    public void onError(String errorCode, String message) {
        showWarnToast(message);
        llBase.setStatus(ViewStatus.VError);
    }

    /**
     * Fans and following open list fragments for the loaded user's id, and do nothing before the
     * info has loaded. The follow button needs a login: when isLogin() returns false, the click
     * ends there.
     */
    @OnClick({R.id.ll_fans, R.id.ll_attention, R.id.iv_attention, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fans:
                if (userInfo != null) {
                    startFragment(UserFansFragment.getInstance(userInfo.getUserID()));
                }
                break;
            case R.id.ll_attention:
                if (userInfo != null) {
                    startFragment(UserAttentionFragment.getInstance(userInfo.getUserID()));
                }
                break;
            case R.id.iv_attention:
                if (!isLogin()) {
                    return;
                }
                attentionUser();
                break;
        }
    }

    /**
     * With no userInfo yet, it shows a please-wait toast and changes nothing.
     */
    protected void attentionUser() {
        if (userInfo == null) {
            showWarnToast("加载中,请稍后!");
            return;
        }
        // The selection and the local cache are flipped before the request is sent, so the UI
        // responds at once. onError flips them back.
        ivAttention.setSelected(!ivAttention.isSelected());
        // The cache write follows the new selection: selected adds the id, unselected removes it.
        if (ivAttention.isSelected()) {
            LocalCacheUtils.getInstance().addLikeAuthor(userid);
        } else {
            LocalCacheUtils.getInstance().removeLikeAuthor(userid);
        }
        // The new selected state is sent as the wanted follow state.
        paperModel.setAttenionUser(getContext(), userid, ivAttention.isSelected(), new OnRequestListener<GsonSuccess>() {
            @Override
            public void onError(String errorCode, String message) {
                // Besides flipping back, this also rewrites the label, which the code after the
                // request had already set to the new state.
                ivAttention.setSelected(!ivAttention.isSelected());
                if (ivAttention.isSelected()) {
                    LocalCacheUtils.getInstance().addLikeAuthor(userid);
                    tvAttentionName.setText("已关注");
                } else {
                    LocalCacheUtils.getInstance().removeLikeAuthor(userid);
                    tvAttentionName.setText("关注");
                }
            }

            @Override
            public void onSuccess(GsonSuccess entity) {

            }
        });
        // Runs right after the request is sent, so the label shows the new state without waiting
        // for the reply; a failed reply rewrites it later.
        if (ivAttention.isSelected()) {
            tvAttentionName.setText("已关注");
        } else {
            tvAttentionName.setText("关注");
        }
    }
}
