/*
 * Declares the share home page with empty data and UI hooks and returns 0 from setLayout.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

/**
 * @Desc 分享首页
 */
public class SetShareHomeFragment extends BaseMFragment {

    @Override
    public void initData() {

    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public int setLayout() {
        return 0;
    }
}
