/*
 * Shows a paged screen: initUI attaches a UserGoodsAdapter to the ViewPager2, starts it at page 0
 * and hands the pager to the UserGoodsLayout menu. The toolbar's back action pops the fragment,
 * and initData does nothing.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.UserGoodsAdapter;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.view.MenuLayout.UserGoodsLayout;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

/**
 * @Desc 获赞相关
 */
public class SetUserGoodsFragment extends BaseMFragment {


    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.ll_menu)
    UserGoodsLayout llMenu;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    private UserGoodsAdapter userGoodsAdapter;


    public static SetUserGoodsFragment getInstance(){
        return new SetUserGoodsFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_usergoods;
    }
    @Override
    public void initListener() {
        // A toolbar click leaves the page; this is the only listener the fragment sets.
        toolbar.setOnClickViewListener(new OnClickViewListener() {
            @Override
            public void onClickView(View view) {
                pop();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(View view) {

        // The adapter is set and page 0 chosen before the pager is handed to llMenu, so llMenu
        // receives a pager that already has its adapter.
        userGoodsAdapter=new UserGoodsAdapter(this);
        vpContent.setAdapter(userGoodsAdapter);
        vpContent.setCurrentItem(0);
        llMenu.setViewPager(vpContent);
    }


}
