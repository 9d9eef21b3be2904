/*
 * Binds each HomeCageItem into the rv_homefragment_cage row: a card tinted with a color from
 * GlideUtils.randomColor, an icon loaded from the item's icon URL and the category name as text.
 * The view holder looks up the three views once when the row is created, and convert reuses them
 * on every bind.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.HomeCageItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeCageAdapter extends BaseQuickAdapter<HomeCageItem,HomeCageAdapter.MyViewHolder> {


    public HomeCageAdapter(List<HomeCageItem> data) {
        super(R.layout.rv_homefragment_cage,data);
    }

    @Override
    protected void convert(MyViewHolder helper, HomeCageItem item) {
        // The tint is picked again on each bind, so a recycled or rebound row can change color.
        helper.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
        GlideUtils.loadImages(getContext(),helper.ivRvSearchImg,item.getIconUrl());
        helper.tvRvSearchCagename.setText(item.getCateName());
    }
    public class MyViewHolder extends BaseViewHolder{

        private CardView cdPaper;
        private ImageView ivRvSearchImg;
        private TextView tvRvSearchCagename;

        public MyViewHolder(View itemView) {
            super(itemView);

            cdPaper = itemView.findViewById(R.id.cd_paper);
            ivRvSearchImg = itemView.findViewById(R.id.iv_rv_search_img);
            tvRvSearchCagename = itemView.findViewById(R.id.tv_rv_search_cagename);
        }
    }
}
