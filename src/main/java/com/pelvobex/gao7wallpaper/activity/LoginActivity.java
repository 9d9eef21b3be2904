/*
 * Plays one remote video in two players, a StandardGSYVideoPlayer and a GSYFullView, both set up
 * lazily with the same URL. Each player's title, back button and thumbnail are removed, and touch
 * gestures are turned off in both normal and full-screen modes. Only the full view is started,
 * with thumb play on.
 */
package com.pelvobex.gao7wallpaper.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.GSYFullView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.vd_view)
    StandardGSYVideoPlayer vdView;
    @BindView(R.id.vd_fullview)
    GSYFullView vdFullview;

    private String url = "http://video.example/c40ac59959a04d2c99b42534efb43cdf.MOV";

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initUI() {
        // The true argument is the player's caching flag. The remaining nulls and the empty title
        // leave those options unset.
        vdView.setUpLazy(url, true, null, null, "");
        vdView.getTitleTextView().setVisibility(View.GONE);
        vdView.getBackButton().setVisibility(View.GONE);
        vdView.clearThumbImageView();
        vdView.setIsTouchWiget(false);
        vdView.setIsTouchWigetFull(false);


        vdFullview.setUpLazy(url, true, null, null, "");
        vdFullview.getTitleTextView().setVisibility(View.GONE);
        vdFullview.getBackButton().setVisibility(View.GONE);
        vdFullview.clearThumbImageView();
        vdFullview.setIsTouchWiget(false);
        vdFullview.setIsTouchWigetFull(false);
        vdFullview.setThumbPlay(true);
        vdFullview.startView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after the whole BaseActivity sequence, initUI included, has finished, so the
        // second bind happens after the players were set up.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }


}
