/*
 * Shows related PaperItem thumbnails in rv_album_piclist cards; each card is tinted with a random
 * color while Glide loads the thumbnail into the image view.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PaperRelateAdapter extends BaseQuickAdapter<PaperItem,PaperRelateAdapter.MyViewHolder> {

    private Fragment fragment;

    public PaperRelateAdapter(Fragment fragment, List<PaperItem> data) {
        super(R.layout.rv_album_piclist,data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(MyViewHolder helper, PaperItem item) {
        // CENTER shows the image at its own size, centered and unscaled, so the size requested
        // below decides how much of the card it fills.
        helper.ivBg.setScaleType(ImageView.ScaleType.CENTER);
        helper.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());

        // override makes Glide load the thumbnail for a 175 by 311 pixel target instead of
        // measuring the view.
        Glide.with(getContext())
                .load(item.getThumbUrl())
                .override(175,311)
                .into(helper.ivBg);
    }

    public class MyViewHolder extends BaseViewHolder{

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
