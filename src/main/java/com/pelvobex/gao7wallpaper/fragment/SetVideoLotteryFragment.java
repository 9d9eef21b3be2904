/*
 * Holds only a layout: it inflates fragment_user_video_lottery and has no data loading, listeners
 * or UI setup of its own.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import com.pelvobex.gao7wallpaper.R;

public class SetVideoLotteryFragment extends BaseMFragment {

    @Override
    public void initData() {

    }

    /**
     * Takes no arguments, so every instance starts out the same.
     */
    public static SetVideoLotteryFragment getInstance() {
        return new SetVideoLotteryFragment();
    }

    @Override
    public void initUI(View view) {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_user_video_lottery;
    }
}
