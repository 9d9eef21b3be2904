/*
 * Shows one wallpaper category. The PaperCageNew passed in the arguments supplies the header
 * image, name and description, and it also feeds a SortContentAdapter whose pages are shown in a
 * ViewPager2, with SortMenuLayout tied to that pager. loadData reads the category and pops the
 * fragment when it is missing. initUI and initData both read paperCageNew, so they depend on
 * loadData having set it. Scrolling the AppBarLayout fades the toolbar in. A toolbar click leaves
 * the screen, and a tap on the VIP image goes through startFragmentAfterLogin to OpenVipFragment.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.SortContentAdapter;
import com.pelvobex.gao7wallpaper.bean.PaperCageNew;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MenuLayout.SortMenuLayout;
import com.google.android.material.appbar.AppBarLayout;

public class SortDetailFragment extends BaseMFragment {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.vp_paper)
    ViewPager2 vpPaper;
    @BindView(R.id.ll_menu)
    SortMenuLayout llMenu;
    @BindView(R.id.bar_layout)
    AppBarLayout barLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.iv_vip_ad)
    AppCompatImageView ivVipAd;
    /**
     * The category being shown; it is null until loadData reads it from the arguments.
     */
    private PaperCageNew paperCageNew;
    private SortContentAdapter sortContentAdapter;

    public SortDetailFragment() {
    }

    /**
     * Stores the category as a Parcelable under Extra.ExtraCage.PaperCate, which is the key
     * loadData reads back.
     */
    public static SortDetailFragment getInstance(PaperCageNew cageNew) {
        SortDetailFragment sortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(Extra.ExtraCage.PaperCate, cageNew);
        sortDetailFragment.setArguments(bundle);
        return sortDetailFragment;
    }

    @Deprecated
    public static SortDetailFragment getInstance(int categrayID) {
        SortDetailFragment sortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Extra.ExtraCage.PaperCageType, 1);
        bundle.putInt(Extra.ExtraCage.PaperCategoryID, categrayID);
        return sortDetailFragment;
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_cagedetail;
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        if (bundle == null) {
            pop();
            return;
        }
        paperCageNew = bundle.getParcelable(Extra.ExtraCage.PaperCate);
        if (paperCageNew == null) {
            pop();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View v) {
                pop();
            }
        });
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fade the toolbar in once the header has scrolled past 120px
                int i = Math.abs(verticalOffset);
                // Scroll distance maps to alpha over 100 px of travel: an offset of -170 gives
                // (170-120)/100 = 0.5, -220 gives 1.0, and anything further is held at 1.
                float alpha = (float) (i - 120) / 100;
                // Values up to 0.1, which is up to 130 px of scroll, keep the toolbar fully
                // transparent instead of barely visible; for example -125 gives 0.05 and so alpha
                // 0.
                if (alpha <= 0.1f) {
                    toolbar.setAlpha(0);
                } else if (alpha < 1.0f) {
                    toolbar.setAlpha(alpha);
                } else {
                    toolbar.setAlpha(1);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The adapter receives this fragment and the whole category, and the pager starts on its
        // first page.
        sortContentAdapter = new SortContentAdapter(this, paperCageNew);
        vpPaper.setAdapter(sortContentAdapter);
        vpPaper.setCurrentItem(0);
        toolbar.setTitleName(paperCageNew.getCateName());
    }

    @Override
    public void initUI(View view) {
        GlideUtils.loadImages(this, ivBg, paperCageNew.getIconUrl());
        llMenu.setViewPager(vpPaper);
        tvName.setText(paperCageNew.getCateName());
        setText(tvDesc, paperCageNew.getDesc());
    }

    /**
     * Reached through the debounced listener set up in the view-binding class.
     */
    @OnClick(R.id.iv_vip_ad)
    public void onViewClicked() {
        startFragmentAfterLogin(OpenVipFragment.getInstance());
    }
}
