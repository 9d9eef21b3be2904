/*
 * Shows a menu for one wallpaper with two entries, a complaint page and a join page, each of which
 * opens another fragment. getInstance stores the PaperItem in the arguments under this class's
 * name, and loadData reads it back into paperItem. onViewClicked passes paperItem on to the
 * complaint screen. A tap on the toolbar pops this fragment off the stack.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.view.MsgItem;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

/**
 * 壁纸更多
 */
public class PaperMoreFragment extends BaseMFragment {

    /**
     * Use this factory rather than the constructor, because the item travels in the arguments
     * Bundle and so survives fragment recreation.
     */
    public static PaperMoreFragment getInstance(PaperItem paperItem) {
        PaperMoreFragment fragment = new PaperMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PaperMoreFragment.class.getName(), paperItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.ll_complaint)
    MsgItem llComplaint;
    @BindView(R.id.ll_join)
    MsgItem llJoin;
    private PaperItem paperItem;


    @Override
    public int setLayout() {
        return R.layout.fragment_papermore;
    }

    @Override
    public void loadData() {
        super.loadData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // paperItem stays null if no arguments were set, and in that case the complaint screen
            // receives null.
            paperItem = bundle.getParcelable(PaperMoreFragment.class.getName());
        }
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
    public void initUI(View v) {


    }

    @Override
    public void initData() {

    }

    /**
     * These ids must match the ones the binding class wires, and each branch pushes a new fragment
     * on top of this one.
     */
    @OnClick({R.id.ll_complaint, R.id.ll_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_complaint:
                //壁纸投诉
                startFragment(PaperComplaintFragment.paperMoreFragment(paperItem));
                break;
            case R.id.ll_join:
                //加入我们
                startFragment(JoinUsFragment.getInstance());
                break;
        }
    }
}
