/*
 * Supplies a three-page ViewPager2: a RecommondAuthorFragment at position 0, then two
 * AuthorPictureFragment pages that differ only in their second argument, 0 at position 1 and 1 at
 * position 2.
 */
package com.pelvobex.gao7wallpaper.adapter.fragadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.fragment.AuthorPictureFragment;
import com.pelvobex.gao7wallpaper.fragment.RecommondAuthorFragment;

public class AlbumRecomondAdapter extends FragmentStateAdapter {

    public AlbumRecomondAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Nothing is cached, so each call builds a new fragment.
        if (position==0){
            return RecommondAuthorFragment.getInstance();
        }else if (position==1){
            return AuthorPictureFragment.getInstance(0,0);
        }else{
            return AuthorPictureFragment.getInstance(0,1);
        }
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
