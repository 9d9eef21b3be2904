/*
 * Supplies four ViewPager2 pages of user-owned content. Positions 1, 2 and 3 give
 * UserOwnAvatarfragment, UserOwnFacefragment and UserOwnAlbumfragment, while position 0 or any
 * other value falls through to UserOwnPaperfragment. A new fragment is built on every call.
 */
package com.pelvobex.gao7wallpaper.adapter.fragadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.fragment.UserOwnAlbumfragment;
import com.pelvobex.gao7wallpaper.fragment.UserOwnAvatarfragment;
import com.pelvobex.gao7wallpaper.fragment.UserOwnFacefragment;
import com.pelvobex.gao7wallpaper.fragment.UserOwnPaperfragment;

public class UserGoodsAdapter extends FragmentStateAdapter {
    private final int fragmentCount=4;
    public UserGoodsAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 has no branch of its own and is handled by the final else, so it shares the
        // fallback page.
        if (position==1){
            return UserOwnAvatarfragment.getInstance();
        }else if (position==2){
            return UserOwnFacefragment.getInstance();
        }else if (position==3){
            return UserOwnAlbumfragment.getInstance();
        }else{
            return UserOwnPaperfragment.getInstance();
        }
    }

    @Override
    public int getItemCount() {
        return fragmentCount;
    }
}
