/*
 * Builds a VIP page with the user's avatar and nickname, a two-page pager switched by two tabs,
 * and a banner of recently joined authors. initData reads the logged-in user's basic profile. It
 * then fills the VIP status line, either from cached user info or from a requestUserInfo call made
 * after showing a loading state. requestData loads the banner authors, and onSuccess appends them
 * to the list shared with VipAdlistAdapter. initUI must run before that result arrives so the
 * adapter exists.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.VipAdlistAdapter;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.VipDetailAdapter;
import com.pelvobex.gao7wallpaper.bean.GsonLastLoginIN;
import com.pelvobex.gao7wallpaper.bean.GsonUserInfo;
import com.pelvobex.gao7wallpaper.bean.JoinAuthor;
import com.pelvobex.gao7wallpaper.bean.UdbUserInfo;
import com.pelvobex.gao7wallpaper.bean.UserInfo;
import com.pelvobex.gao7wallpaper.listener.OnRequestListener;
import com.pelvobex.gao7wallpaper.model.AuthorModel;
import com.pelvobex.gao7wallpaper.model.HomeMedel;
import com.pelvobex.gao7wallpaper.model.IAuthorModel;
import com.pelvobex.gao7wallpaper.model.IHomeMedel;
import com.pelvobex.gao7wallpaper.myenum.UserType;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.UserHelper;
import com.pelvobex.gao7wallpaper.utils.UserInfoHelper;
import com.pelvobex.gao7wallpaper.view.MenuLayout.MyTabItem;
import com.pelvobex.gao7wallpaper.view.NoTouchBanner;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OpenVipFragment extends BaseMFragment implements OnRequestListener<GsonLastLoginIN> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_svip)
    MyTabItem tabSvip;
    @BindView(R.id.tab_vip)
    MyTabItem tabVip;
    @BindView(R.id.vp_vip)
    ViewPager2 vpVip;
    @BindView(R.id.banner)
    NoTouchBanner banner;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_base)
    BaseLinLayout llBase;
    @BindView(R.id.tv_retry)
    TextView tvRetry;

    private IHomeMedel homeMedel;

    private IAuthorModel authorModel;

    private List<JoinAuthor> list = new ArrayList<>();

    private VipDetailAdapter vipDetailAdapter;

    private VipAdlistAdapter vipAdlistAdapter;

    /**
     * Set before initType runs, either from the cache or from the request callback; initType reads
     * it for the expiry text.
     */
    private UserInfo userInfo;

    private UdbUserInfo udbUserInfo;


    public static OpenVipFragment getInstance() {
        return new OpenVipFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_openvip;
    }

    @Override
    public void initData() {
        homeMedel = new HomeMedel();
        authorModel = new AuthorModel();
        udbUserInfo = UserHelper.getInstance().getUdbUserInfo();
        if (!UserHelper.getInstance().userIsLogin()) {
            pop();
        }
        setText(tvNickname, udbUserInfo.getNickName());
        GlideUtils.loadImagesAvatar(this, ivAvatar, udbUserInfo.getPhotoUrl());

        // Cached user info is used at once; otherwise llBase shows loading while requestUserInfo
        // fetches it, and initType runs only after that succeeds.
        if (UserInfoHelper.getUserInstance().userIsLogin()) {
            userInfo = UserInfoHelper.getUserInstance().getUserInfo();
            initType();
        } else {
            llBase.setStatus(ViewStatus.VLoading);
            requestUserInfo(new OnRequestListener<GsonUserInfo>() {
                @Override
                public void onSuccess(GsonUserInfo data) {
                    llBase.setStatus(ViewStatus.VSuccess);
                    userInfo = data;
                    initType();
                }

                @Override
                public void onError(String code, String msg) {
                    // On failure a warning toast is shown and llBase leaves the loading state for
                    // the error view.
                    showWarnToast(msg);
                    llBase.setStatus(ViewStatus.VError);
                }
            });
        }

    }

    private void initType() {
        // The VIP level comes from UserInfoHelper, not from userInfo: ordinary users see the
        // not-VIP text with tvRetry hidden, and any other level shows the expiry line with tvRetry
        // visible.
        if (UserInfoHelper.getUserInstance().getVipLevel() == UserType.Ordinary) {
            setText(tvVip, getString(R.string.msg_unvip));
            tvRetry.setVisibility(View.GONE);
        } else {
            // The expiry line is userInfo.getThemeCount() followed by the "到期" suffix.
            setText(tvVip, userInfo.getThemeCount() + "到期");
            tvRetry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void requestData() {
        super.requestData();
        // Fetches recently joined authors for the banner; the result arrives in onSuccess below.
        homeMedel.loadLastJoinAuthor(this);
    }

    @Override
    public void initListener() {
        // Keeps the two tabs in step with the pager: page 0 selects tabSvip and any other page
        // selects tabVip, and tab clicks move the pager, which then fires this callback.
        vpVip.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    tabSvip.setSelect(true);
                    tabVip.setSelect(false);
                } else {
                    tabSvip.setSelect(false);
                    tabVip.setSelect(true);
                }
            }
        });
        tabSvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vpVip.setCurrentItem(0);
            }
        });
        tabVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vpVip.setCurrentItem(1);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
    }

    @Override
    public void initUI(View view) {
        vipDetailAdapter = new VipDetailAdapter(this);
        vpVip.setAdapter(vipDetailAdapter);
        // Page 0 is selected at start; the page-change callback set in initListener marks the
        // matching tab.
        vpVip.setCurrentItem(0);
        vipAdlistAdapter = new VipAdlistAdapter(getContext(), list);
        banner.setAdapter(vipAdlistAdapter);
    }

    @Override
    public void onSuccess(GsonLastLoginIN data) {
        // Results are appended to the list the banner adapter shares; a null or empty result
        // leaves the banner as it is, and onError ignores failures.
        if (data != null && data.getArray() != null && data.getArray().size() > 0) {
            list.addAll(data.getArray());
            vipAdlistAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String code, String msg) {

    }
}
