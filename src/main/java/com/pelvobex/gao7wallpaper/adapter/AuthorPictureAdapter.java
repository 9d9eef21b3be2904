/*
 * Binds wallpaper items in an album picture grid. The base class places ad rows, and showItem sets
 * each PaperItem card's badges and click handler before Glide loads its thumbnail.
 */
package com.pelvobex.gao7wallpaper.adapter;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.viewholder.BasePaperViewHolder;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class AuthorPictureAdapter extends BaseADPaperMulityAdapter implements LoadMoreModule {

    public AuthorPictureAdapter(Fragment fragment, List<Object> links) {
        super(R.layout.rv_album_piclist,fragment,links);
    }
    @Override
    void BindAdapter(BasePaperViewHolder helper, PaperItem item) {
        showItem(item, helper);
        GlideUtils.loadImages(getContext(), helper.ivImg, item.getThumbUrl());
    }
}
