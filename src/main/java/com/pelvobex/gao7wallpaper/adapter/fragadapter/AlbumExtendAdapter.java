/*
 * Supplies a three-page ViewPager2 for one album ID: an AlbumCommontFragment at position 0, an
 * AlbumLikeUserFragment at position 1, and an AlbumPrizeUserFragment at every other position. Each
 * fragment is created on first request and then cached, so later calls for the same position
 * return that instance. A scroll listener reaches a page only if setScrollChangeListener was
 * called before that page was first created, because the setter just stores the listener and
 * leaves already-built fragments untouched.
 */
package com.pelvobex.gao7wallpaper.adapter.fragadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.fragment.AlbumCommontFragment;
import com.pelvobex.gao7wallpaper.fragment.AlbumLikeUserFragment;
import com.pelvobex.gao7wallpaper.fragment.AlbumPrizeUserFragment;
import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;

public class AlbumExtendAdapter extends FragmentStateAdapter {
    /**
     * Count returned by getItemCount; positions 2 and above all map to the prize-user page.
     */
    private final int fragmentCount = 3;
    private int albumID;
    private AlbumCommontFragment albumCommontFragment;
    private AlbumLikeUserFragment albumLikeUserFragment;
    private AlbumPrizeUserFragment albumPrizeUserFragment;
    private ISmartScrollChangedListener iSmartScrollChangedListener;

    public AlbumExtendAdapter(Fragment fragment, int albumID) {
        super(fragment);
        this.albumID = albumID;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            if (albumCommontFragment == null) {
                albumCommontFragment = AlbumCommontFragment.getInstance(albumID);
                // The listener is attached only at creation time; if it is null here, this
                // fragment gets no listener even if one is set later.
                if (iSmartScrollChangedListener != null) {
                    albumCommontFragment.setScrollChangeListener(iSmartScrollChangedListener);
                }
            }
            return albumCommontFragment;
        } else if (position == 1) {
            if (albumLikeUserFragment == null) {
                albumLikeUserFragment = AlbumLikeUserFragment.getInstance(albumID);
                if (iSmartScrollChangedListener != null) {
                    albumLikeUserFragment.setScrollChangeListener(iSmartScrollChangedListener);
                }
            }
            return albumLikeUserFragment;
        } else {

            if (albumPrizeUserFragment == null) {
                albumPrizeUserFragment = AlbumPrizeUserFragment.getInstance(albumID);
                if (iSmartScrollChangedListener != null) {
                    albumPrizeUserFragment.setiSmartScrollChangedListener(iSmartScrollChangedListener);
                }
            }
            return albumPrizeUserFragment;
        }
    }

    /**
     * Only stores the listener; unlike AlbumDetailAdapter's setter, it does not update fragments
     * that are already cached.
     */
    public void setScrollChangeListener(ISmartScrollChangedListener iSmartScrollChangedListener) {
        this.iSmartScrollChangedListener = iSmartScrollChangedListener;
    }

    @Override
    public int getItemCount() {
        return fragmentCount;
    }
}
