/*
 * Shows the join-us terms page from the fragment_user_argument layout alone; getInstance returns a
 * new instance, and the data and UI hooks do nothing.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import com.pelvobex.gao7wallpaper.R;

/**
 * @Desc 加入我们相关所有的条例
 */
public class SetJoinArgumentFragment extends BaseMFragment{

    public static SetJoinArgumentFragment getInstance(){
        return new SetJoinArgumentFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_argument;
    }
}
