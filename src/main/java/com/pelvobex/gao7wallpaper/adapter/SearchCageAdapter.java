/*
 * Shows PaperCageNew categories as cards in rv_cage_imageitem rows. Each card gets the category
 * name, a background colour and an icon loaded through GlideUtils with the adapter's context.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperCageNew;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchCageAdapter extends BaseQuickAdapter<PaperCageNew, SearchCageAdapter.MyViewHolder> {
    public SearchCageAdapter(List<PaperCageNew> data) {
        super(R.layout.rv_cage_imageitem,data);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, PaperCageNew p) {
        myViewHolder.tvtvSearchCagename.setText(p.getCateName());
        // The colour is fetched anew from GlideUtils.randomColor on every bind instead of being
        // stored with the item. The card's colour is therefore not tied to its category and is set
        // again each time the row is rebound.
        myViewHolder.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
        GlideUtils.loadImages(getContext(),myViewHolder.ivSearchImg,p.getIconUrl());
    }

    /**
     * Holds the card, icon and name views, found once per inflated row and reused on each bind.
     */
    public class MyViewHolder  extends BaseViewHolder {
        private CardView cdPaper;
        private ImageView ivSearchImg;
        private TextView tvtvSearchCagename;
        public MyViewHolder(View view) {
            super(view);
            cdPaper=(CardView)view.findViewById(R.id.cd_paper);
            ivSearchImg=(ImageView)view.findViewById(R.id.iv_rv_search_img);
            tvtvSearchCagename=(TextView)view.findViewById(R.id.tv_rv_search_cagename);
        }
    }
}
