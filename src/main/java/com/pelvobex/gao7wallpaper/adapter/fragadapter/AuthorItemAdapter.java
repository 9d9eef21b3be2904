/*
 * Supplies a three-page ViewPager2 for a user and an album. Page 0 is an AlbumPaperFragment built
 * in the constructor from the AlbumItem. Page 1 is an AuthorWorksFragment, and any other position
 * is an AuthorPictureFragment with second argument 1; both are built anew on each call. Only page
 * 0 is given the scroll listener.
 */
package com.pelvobex.gao7wallpaper.adapter.fragadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.fragment.AlbumPaperFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorPictureFragment;
import com.pelvobex.gao7wallpaper.fragment.AuthorWorksFragment;
import com.pelvobex.gao7wallpaper.listener.ISmartScrollChangedListener;

public class AuthorItemAdapter extends FragmentStateAdapter {
    private final int fragmentCount = 3;
    private int userID;
    private AlbumPaperFragment albumPaperFragment;
    private AlbumItem albumItem;

    public AuthorItemAdapter(Fragment fragment, int userID, AlbumItem albumItem) {
        super(fragment);
        this.userID = userID;
        this.albumItem = albumItem;
        // Created eagerly so that setScrollChangeListener can reach it even before the pager
        // requests page 0.
        this.albumPaperFragment = AlbumPaperFragment.getInstance(albumItem);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return albumPaperFragment;
        } else if (position == 1) {
            return AuthorWorksFragment.getInstance(userID);
        } else {

            return AuthorPictureFragment.getInstance(userID, 1);
        }
    }

    public void setScrollChangeListener(ISmartScrollChangedListener listener) {
        albumPaperFragment.setiSmartScrollChangedListener(listener);
    }

    @Override
    public int getItemCount() {
        return fragmentCount;
    }
}
