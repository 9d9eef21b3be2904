/*
 * Binds author cards on the home screen. Each card gets a background color from
 * GlideUtils.randomColor behind the avatar, which Glide loads, plus the nickname and profession
 * text.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.HomeAuthorItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeAuthorAdapter extends BaseQuickAdapter<HomeAuthorItem, HomeAuthorAdapter.MyViewHolder> {

    public HomeAuthorAdapter(List<HomeAuthorItem> data) {
        super(R.layout.rv_homefragment_authoritem, data);
    }


    @Override
    protected void convert(MyViewHolder helper, HomeAuthorItem item) {

        // The color is fetched on every bind, not stored with the item, so a rebound card need not
        // keep its earlier color.
        helper.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
        GlideUtils.loadImages(getContext(), helper.ivImg, item.getAvatatUrl());
        // A null or empty nickname or profession clears the text view's current text.
        if (!TextUtils.isEmpty(item.getNickName())) {
            helper.tvNickname.setText(item.getNickName());
        } else {
            helper.tvNickname.setText("");
        }
        if (!TextUtils.isEmpty(item.getProfession())) {
            helper.tvEmp.setText(item.getProfession());
        } else {
            helper.tvEmp.setText("");
        }


    }


    /**
     * Views are looked up once per holder, so convert only sets their content.
     */
    public class MyViewHolder extends BaseViewHolder {

        private CardView cdPaper;
        private AppCompatImageView ivImg;
        private TextView tvNickname;
        private TextView tvEmp;

        public MyViewHolder(View itemView) {
            super(itemView);
            cdPaper = itemView.findViewById(R.id.cd_paper);
            ivImg = (AppCompatImageView) itemView.findViewById(R.id.iv_img);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvEmp = itemView.findViewById(R.id.tv_emp);
        }
    }
}
