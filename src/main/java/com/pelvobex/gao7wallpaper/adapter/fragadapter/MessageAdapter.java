/*
 * Supplies two ViewPager2 pages, a MessageSystemFragment at position 0 and a MessageUserFragment
 * for any other position, each built anew on every call.
 */
package com.pelvobex.gao7wallpaper.adapter.fragadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.fragment.MessageSystemFragment;
import com.pelvobex.gao7wallpaper.fragment.MessageUserFragment;

public class MessageAdapter extends FragmentStateAdapter {
    /**
     * Count returned by getItemCount; nothing in this class changes it.
     */
    private int paperCount = 2;

    public MessageAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return MessageSystemFragment.getInstance();
        }
        return MessageUserFragment.getInstance();
    }


    @Override
    public int getItemCount() {
        return paperCount;
    }
}
