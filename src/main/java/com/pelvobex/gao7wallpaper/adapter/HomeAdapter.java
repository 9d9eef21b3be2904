/*
 * Binds home-screen wallpaper items to grid cards, loading each thumbnail with Glide and toggling
 * the VIP badge. It implements LoadMoreModule so the adapter takes part in the library's load-more
 * paging.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.extra.Extra;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<PaperItem,HomeAdapter.MyViewHolder> implements LoadMoreModule {

    public HomeAdapter(List<PaperItem> data) {
        super(R.layout.rv_home_paperitem, data);
    }


    @Override
    protected void convert(MyViewHolder helper, PaperItem item) {

        GlideUtils.loadImages(getContext(), helper.ivImg, item.getThumbUrl());

        // Both branches set visibility because holders are recycled; otherwise a badge left
        // VISIBLE by a pay-locked item would show on a free one.
        if (item.getLockType() == Extra.PaperShowType.Show_Pay_Item) {
            helper.ivVip.setVisibility(View.VISIBLE);
        } else {
            helper.ivVip.setVisibility(View.GONE);
        }



    }


    /**
     * Looks up the card views once at creation, so convert does no view lookups on each bind.
     */
    public class MyViewHolder extends BaseViewHolder {


        private ImageView ivImg;
        private ImageView ivVip;
        private ImageView ivVideo;
        public MyViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_bg);
            ivVip = itemView.findViewById(R.id.iv_vip);
            ivVideo = itemView.findViewById(R.id.iv_video);
        }
    }
}
