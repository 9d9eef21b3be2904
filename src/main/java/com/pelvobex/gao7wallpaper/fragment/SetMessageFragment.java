/*
 * Hosts a two-page message screen in a ViewPager2 filled by MessageAdapter, with the system tab
 * matching page 0 and the user tab matching page 1. The two MyTabItem tabs and the pager are kept
 * in step in both directions. A tab click moves the pager, and a page change, including a swipe,
 * updates which tab is selected. initUI installs the adapter and marks the system tab, and the
 * toolbar's back action pops the fragment.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.MessageAdapter;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MenuLayout.MyTabItem;

/**
 * @Desc 消息页面
 */
public class SetMessageFragment extends BaseMFragment {


    @BindView(R.id.ll_system)
    MyTabItem llSystem;
    @BindView(R.id.ll_user)
    MyTabItem llUser;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.toolbar)
    DesignToolbar toolbar;
    @BindView(R.id.vp_message)
    ViewPager2 vpMessage;

    private MessageAdapter messageAdapter;

    public static SetMessageFragment getInstance() {
        return new SetMessageFragment();
    }

    @Override
    public void initListener() {
        // Swipes change pages without any tab click, so this callback is what keeps the
        // highlighted tab correct; every position other than 0 counts as the user tab.
        vpMessage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    llSystem.setSelect(true);
                    llUser.setSelect(false);
                } else {
                    llSystem.setSelect(false);
                    llUser.setSelect(true);
                }
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                删除事件

            }
        });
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
        messageAdapter = new MessageAdapter(this);
        vpMessage.setAdapter(messageAdapter);
        // The tabs are set here directly as well, so the system tab starts selected whether or not
        // the page callback fires for page 0.
        vpMessage.setCurrentItem(0);
        llSystem.setSelect(true);
        llUser.setSelect(false);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_message;
    }

    @OnClick({R.id.ll_system, R.id.ll_user})
    public void onViewClicked(View view) {
        // The tab state is set here as well as in the page callback, because setCurrentItem fires
        // no callback when the pager is already on that page.
        switch (view.getId()) {
            case R.id.ll_system:
                llSystem.setSelect(true);
                llUser.setSelect(false);
                vpMessage.setCurrentItem(0);
                break;
            case R.id.ll_user:
                llSystem.setSelect(false);
                llUser.setSelect(true);
                vpMessage.setCurrentItem(1);
                break;
        }
    }
}
