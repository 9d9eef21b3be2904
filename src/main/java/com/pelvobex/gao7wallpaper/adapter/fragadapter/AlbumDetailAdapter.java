/*
 * Supplies a two-page ViewPager2 with fragments built from one AlbumItem: page 0 is an
 * AlbumDetailContentFragment and page 1 is an AlbumDetailFragment. Both are created up front in
 * the constructor and kept in fields, so createFragment hands back those same instances instead of
 * building new ones. A scroll listener passed to setiSmartScrollChangedListener is pushed into the
 * cached fragments and stored for any page 1 fragment built later.
 */
package com.pelvobex.gao7wallpaper.adapter.fragadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.fragment.AlbumDetailContentFragment;
import com.pelvobex.gao7wallpaper.fragment.AlbumDetailFragment;
import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;

public class AlbumDetailAdapter extends FragmentStateAdapter {
    /**
     * Fixed count returned by getItemCount; createFragment treats every position other than 0 as
     * page 1.
     */
    private final int fragmentCount = 2;
    private int albumID;
    private AlbumItem albumItem;
    private AlbumDetailContentFragment albumDetailContentFragment;
    private AlbumDetailFragment albumDetailFragment;
    private ISmartScrollChangedListener iSmartScrollChangedListener;

    public AlbumDetailAdapter(Fragment fragment, AlbumItem albumItem) {
        super(fragment);
        this.albumID = albumID;
        this.albumItem = albumItem;
        // Creating both fragments here lets setiSmartScrollChangedListener reach the content
        // fragment before the pager has asked for any page.
        this.albumDetailContentFragment = AlbumDetailContentFragment.getInstance(albumItem);
        this.albumDetailFragment = AlbumDetailFragment.getInstance(albumItem);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            if (albumDetailContentFragment == null) {
                albumDetailContentFragment = AlbumDetailContentFragment.getInstance(albumItem);
            }
            return albumDetailContentFragment;
        } else {
            if (albumDetailFragment == null) {
                albumDetailFragment = AlbumDetailFragment.getInstance(albumItem);
                // Applies a listener stored earlier, so a page 1 fragment built here gets the same
                // listener as one built in the constructor.
                if (iSmartScrollChangedListener != null) {
                    albumDetailFragment.setScrollChangeListener(iSmartScrollChangedListener);
                }
            }
            return albumDetailFragment;
        }

    }

    public void setiSmartScrollChangedListener(ISmartScrollChangedListener iSmartScrollChangedListener) {
        this.iSmartScrollChangedListener = iSmartScrollChangedListener;
        // Called without a null check; this relies on the constructor having created the content
        // fragment.
        albumDetailContentFragment.setScrollChangeListener(iSmartScrollChangedListener);
        if (albumDetailFragment != null) {
            albumDetailFragment.setScrollChangeListener(iSmartScrollChangedListener);
        }
    }


    @Override
    public int getItemCount() {
        return fragmentCount;
    }
}
