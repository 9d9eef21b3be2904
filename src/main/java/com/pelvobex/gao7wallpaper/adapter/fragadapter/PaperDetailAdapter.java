/*
 * Builds one ViewPager2 page per PaperItem in the list: an item with a non-empty video URL gets a
 * VideoFragment, and any other item gets a PaperFragment. Each fragment created is recorded in a
 * map by position, so getLocalFragment can return it later. The adapter keeps a reference to the
 * list it was given, so getItemCount follows that list's current size.
 */
package com.pelvobex.gao7wallpaper.adapter.fragadapter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.fragment.BasePaperFragment;
import com.pelvobex.gao7wallpaper.fragment.PaperFragment;
import com.pelvobex.gao7wallpaper.fragment.VideoFragment;

import java.util.HashMap;
import java.util.List;

public class PaperDetailAdapter extends FragmentStateAdapter {
    private List<PaperItem> paperItemList;
    /**
     * Keyed by position; a later createFragment call for the same position replaces the entry.
     */
    private HashMap<Integer,Fragment> hashMap=new HashMap<>();
    public PaperDetailAdapter(Fragment fragment, List<PaperItem> paperItemList) {
        super(fragment);
        this.paperItemList=paperItemList;
    }

    @Override
    public Fragment createFragment(int position) {
        // Passes only for a non-null item whose video URL has at least one character; a null item
        // goes to the PaperFragment branch.
        if (paperItemList.get(position)!=null&&paperItemList.get(position).getVideoUrl()!=null&&!TextUtils.isEmpty(paperItemList.get(position).getVideoUrl())){
            VideoFragment videoFragment= VideoFragment.getInstance(paperItemList.get(position));
            // Only the first page created, the one the pager opens at, starts loading as soon as it is created.
            if (hashMap.isEmpty()){
                videoFragment.startLoading();
            }
            hashMap.put(position,videoFragment);
            return videoFragment;
        }else{
            PaperFragment paperFragment=PaperFragment.getInstance(paperItemList.get(position));
            hashMap.put(position,paperFragment);
            return paperFragment;
        }
    }

    @Override
    public int getItemCount() {
        return paperItemList.size();
    }

    public BasePaperFragment getLocalFragment(int position){
        try {
            // Returns null when no fragment has been recorded for the position, or when the stored
            // fragment cannot be cast to BasePaperFragment.
            return (BasePaperFragment) hashMap.get(position);
        }catch (Exception e){
            return null;
        }
    }
}
