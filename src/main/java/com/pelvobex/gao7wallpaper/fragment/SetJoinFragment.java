/*
 * Shows the join-us page from the fragment_user_join_us layout alone; getInstance returns a fresh
 * instance, and the data and UI hooks are empty.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import com.pelvobex.gao7wallpaper.R;

/**
 * @Desc 加入我们
 */
public class SetJoinFragment extends BaseMFragment {


    public static SetJoinFragment getInstance(){
        return new SetJoinFragment();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_join_us;
    }
}
