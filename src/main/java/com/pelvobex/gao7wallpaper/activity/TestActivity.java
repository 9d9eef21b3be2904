/*
 * Test screen. initData loads VideoFragment's test instance into the container as the root
 * fragment. onCreate binds the views again after the BaseActivity sequence has finished.
 */
package com.pelvobex.gao7wallpaper.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.fragment.VideoFragment;

public class TestActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout container;

    @Override
    public int setLayout() {
        return R.layout.activity_test;
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initData() {
        // R.id.container must be a bound FrameLayout in activity_test for the fragment to attach.
        loadRootFragment(R.id.container, VideoFragment.getTestInstance());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

}
