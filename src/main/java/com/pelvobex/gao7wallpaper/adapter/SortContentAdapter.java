/*
 * Supplies a ViewPager2 with three pages, each a SortContentFragment for the same category, told
 * apart by the page index passed as a string.
 */
package com.pelvobex.gao7wallpaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.bean.PaperCageNew;
import com.pelvobex.gao7wallpaper.fragment.SortContentFragment;

public class SortContentAdapter extends FragmentStateAdapter {
    /**
     * The page count is fixed at 3 whatever category is passed in.
     */
    private final int fragmentCount = 3;
    private PaperCageNew paperCageNew;

    public SortContentAdapter(Fragment fragment, PaperCageNew paperNewCage) {
        super(fragment);
        this.paperCageNew = paperNewCage;
    }

    @Override
    public Fragment createFragment(int position) {

        // The index is turned into text, so position 0 becomes "0" and position 2 becomes "2".
        // FragmentStateAdapter calls this whenever it needs a page.
        return SortContentFragment.getInstance(paperCageNew, position + "");
    }

    @Override
    public int getItemCount() {
        return fragmentCount;
    }
}
