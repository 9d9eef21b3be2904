/*
 * Binds wallpaper thumbnails in a paged list. Item handling comes from BaseADPaperMulityAdapter,
 * which receives a list of plain objects. This class adds only the thumbnail load for each
 * PaperItem.
 */
package com.pelvobex.gao7wallpaper.adapter;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.viewholder.BasePaperViewHolder;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class AuthorPaperAdapter extends BaseADPaperMulityAdapter implements LoadMoreModule {


    public AuthorPaperAdapter(Fragment fragment,
                              List<Object> list) {
        // The layout id and the fragment are passed up to the base adapter.
        super(R.layout.rv_home_paperitem, fragment, list);
    }

    @Override
    void BindAdapter(BasePaperViewHolder holder, PaperItem item) {
        // showItem from the base class runs before the thumbnail is loaded.
        showItem(item, holder);

        // The image load uses the adapter's context, not the fragment given to the constructor.
        GlideUtils.loadImages(getContext(), holder.ivImg, item.getThumbUrl());

    }


}
