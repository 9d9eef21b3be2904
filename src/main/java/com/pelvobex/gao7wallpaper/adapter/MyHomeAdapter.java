/*
 * Wallpaper grid adapter with load-more support that inflates rv_home_paperitem. BindAdapter, the
 * hook it overrides from BaseADPaperMulityAdapter, calls showItem for each PaperItem and then
 * loads the item's thumbnail into the holder's image view.
 */
package com.pelvobex.gao7wallpaper.adapter;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.viewholder.BasePaperViewHolder;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class MyHomeAdapter extends BaseADPaperMulityAdapter implements LoadMoreModule {


    public MyHomeAdapter(Fragment fragment, List<Object> data) {
        super(R.layout.rv_home_paperitem, fragment, data);
    }

    @Override
    void BindAdapter(BasePaperViewHolder helper, PaperItem item) {
        showItem(item,helper);
        GlideUtils.loadImages(getContext(),helper.ivImg,item.getThumbUrl());
    }
}
