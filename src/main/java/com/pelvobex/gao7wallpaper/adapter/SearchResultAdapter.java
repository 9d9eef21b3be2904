/*
 * Supplies the PaperItem binding for a BaseADPaperMulityAdapter whose data is a List<Object>. Rows
 * come from rv_search_result, and the class declares LoadMoreModule for paging.
 */
package com.pelvobex.gao7wallpaper.adapter;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.viewholder.BasePaperViewHolder;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SearchResultAdapter extends BaseADPaperMulityAdapter implements LoadMoreModule {

    public SearchResultAdapter(Fragment fragment, List<Object> data) {
        super(R.layout.rv_search_result, fragment, data);
    }

    @Override
    void BindAdapter(BasePaperViewHolder basePaperViewHolder, PaperItem paperItem) {
        // The base class's showItem runs first. Then the thumbnail URL, not the full image, is
        // loaded with the adapter's context.
        showItem(paperItem, basePaperViewHolder);
        GlideUtils.loadImages(getContext(), basePaperViewHolder.ivImg, paperItem.getThumbUrl());

    }
}
