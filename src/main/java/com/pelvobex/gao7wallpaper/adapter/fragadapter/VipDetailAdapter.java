/*
 * Supplies two ViewPager2 pages: SVipIntrodationFragment at position 0 and VipIntrodationFragment
 * for any other position, each created anew on every call.
 */
package com.pelvobex.gao7wallpaper.adapter.fragadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.fragment.SVipIntrodationFragment;
import com.pelvobex.gao7wallpaper.fragment.VipIntrodationFragment;

public class VipDetailAdapter extends FragmentStateAdapter {
    public VipDetailAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return SVipIntrodationFragment.getInstance();
        }
        return VipIntrodationFragment.getInstance();

    }

    @Override
    public int getItemCount() {
        // Fixed page count; createFragment maps position 1 and above to the same page.
        return 2;
    }
}
