/*
 * Supplies the PaperItem binding for a BaseADPaperMulityAdapter over rv_simple_paper rows. It
 * picks an image-loading path by the item's image type.
 */
package com.pelvobex.gao7wallpaper.adapter;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.adapter.viewholder.BasePaperViewHolder;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SimplePaperAdapter extends BaseADPaperMulityAdapter implements LoadMoreModule {

    public SimplePaperAdapter(Fragment fragment, List<Object> data) {
        super(R.layout.rv_simple_paper, fragment, data);
    }

    @Override
    void BindAdapter(BasePaperViewHolder basePaperViewHolder, PaperItem paperItem) {
        showItem(paperItem, basePaperViewHolder);
        // Avatar-type items get a fixed background colour behind the image and load through plain
        // Glide, bypassing GlideUtils. Every other type goes through GlideUtils.loadImages.
        if (paperItem.getImgType() == Extra.PaperImgType.imgtype_avatar) {
            // Only the avatar path checks ivImg for null before using it.
            if (basePaperViewHolder.ivImg != null) {
                basePaperViewHolder.ivImg.setBackgroundColor(0xff2b2e40);
                Glide.with(getContext()).load(paperItem.getThumbUrl()).into(basePaperViewHolder.ivImg);
            }
        } else {
            GlideUtils.loadImages(getContext(), basePaperViewHolder.ivImg, paperItem.getThumbUrl());
        }

    }
}
