/*
 * Shows an album pager together with an AlbumRecommondLayout menu linked to it, and a toolbar that
 * pops the fragment. initUI creates the pager adapter with this fragment as its host and then
 * hands the pager to the menu layout. The menu is therefore connected only after the adapter is in
 * place.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.AlbumRecomondAdapter;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;
import com.pelvobex.gao7wallpaper.view.MenuLayout.AlbumRecommondLayout;
import com.pelvobex.gao7wallpaper.view.MyToolbar;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 最近合集
 */
public class RecentlyPaperFragment extends BaseMFragment {


    /**
     * Returns the base SupportFragment type, and the new instance takes no arguments.
     */
    public static SupportFragment getInstance() {
        return new RecentlyPaperFragment();
    }

    @BindView(R.id.toolbar)
    MyToolbar toolbar;
    @BindView(R.id.vp_album)
    ViewPager2 vpAlbum;
    private AlbumRecomondAdapter recomondAdapter;
    @BindView(R.id.ll_menu)
    AlbumRecommondLayout llMenu;


    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_recently_paper;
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

        // The adapter is set before setViewPager, so the menu receives a pager that already has
        // its adapter.
        recomondAdapter = new AlbumRecomondAdapter(this);
        vpAlbum.setAdapter(recomondAdapter);
        llMenu.setViewPager(vpAlbum);

    }
}
