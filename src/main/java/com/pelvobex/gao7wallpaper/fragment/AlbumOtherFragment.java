/*
 * Fragment for the album detail's other albums section; it loads nothing and returns 0 as its
 * layout.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

/**
 *
 *专辑详情 - 其他专辑
 *
 */
public class AlbumOtherFragment extends BaseMFragment {


    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return 0;
    }

    @Override
    public void initUI(View view) {

    }
}
