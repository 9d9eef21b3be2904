/*
 * Binds a horizontal strip of wallpaper thumbnails. Each card gets a random background color and
 * the item's thumbnail image. AuthorAlbumAdapter creates one of these for each album row.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AlbumPaperAdapter extends BaseQuickAdapter<PaperItem, AlbumPaperAdapter.MyViewHolder> {

    private Fragment fragment;

    public AlbumPaperAdapter(Fragment fragment, List<PaperItem> list) {
        super(R.layout.rv_album_horizontal_list, list);
        this.fragment = fragment;
    }


    @Override
    protected void convert(MyViewHolder myViewHolder, PaperItem item) {

        // A new random color is picked on every bind, so a recycled card can change color when it
        // is rebound.
        myViewHolder.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
        // The thumbnail URL is used, not a full image URL.
        GlideUtils.loadImages(fragment, myViewHolder.ivBg, item.getThumbUrl());
    }

    /**
     * Caches the card, the main image and two badge image views by id.
     */
    public class MyViewHolder extends BaseViewHolder {
        private CardView cdPaper;
        private ImageView ivBg;
        private ImageView ivVip;
        private ImageView ivVideo;
        public MyViewHolder(View itemView) {
            super(itemView);
            cdPaper = itemView.findViewById(R.id.cd_paper);
            ivBg = itemView.findViewById(R.id.iv_bg);
            ivVip = itemView.findViewById(R.id.iv_vip);
            ivVideo = itemView.findViewById(R.id.iv_video);
        }
    }
}
