/*
 * Shows an album's extended sections in a ViewPager2 that is driven by an AlbumExpandLayout menu.
 * The album comes from the arguments bundle. initUI builds an AlbumExtendAdapter from the album
 * ID. A scroll listener given through setScrollChangeListener is stored and passed on to that
 * adapter, immediately if it already exists and in initListener otherwise.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.fragadapter.AlbumExtendAdapter;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;
import com.pelvobex.gao7wallpaper.view.MenuLayout.AlbumExpandLayout;

public class AlbumDetailFragment extends BaseMFragment {
    private AlbumItem albumItem;
    @BindView(R.id.ll_menu_item)
    AlbumExpandLayout llMenuItem;
    @BindView(R.id.vp_other)
    ViewPager2 vpOther;
    private ISmartScrollChangedListener iSmartScrollChangedListener;
    private AlbumExtendAdapter albumExtendAdapter;

    public static AlbumDetailFragment getInstance(AlbumItem albumItem) {
        AlbumDetailFragment albumDetailFragment = new AlbumDetailFragment();
        Bundle bundle = new Bundle();
        // The key is AlbumPaperFragment's class name, and loadData reads the same key, so the two
        // must be changed together.
        if (albumItem != null)
            bundle.putParcelable(AlbumPaperFragment.class.getName(), albumItem);
        albumDetailFragment.setArguments(bundle);

        return albumDetailFragment;
    }

    @Override
    public void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            albumItem = bundle.getParcelable(AlbumPaperFragment.class.getName());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The adapter is dereferenced without a check, so this depends on initUI having created it
        // first.
        albumExtendAdapter.setScrollChangeListener(iSmartScrollChangedListener);
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_album_detail;
    }

    @Override
    public void initUI(View view) {
        // The album must be non-null here, because its ID is read to build the adapter.
        albumExtendAdapter = new AlbumExtendAdapter(this, albumItem.getAlbumID());
        vpOther.setAdapter(albumExtendAdapter);
        vpOther.setCurrentItem(0);
        llMenuItem.setViewPager(vpOther);
    }

    public void setScrollChangeListener(ISmartScrollChangedListener iSmartScrollChangedListener) {
        this.iSmartScrollChangedListener = iSmartScrollChangedListener;
        // Before initUI the adapter is null, so the listener is only stored and initListener
        // attaches it later.
        if (albumExtendAdapter != null)
            albumExtendAdapter.setScrollChangeListener(iSmartScrollChangedListener);
    }
}
