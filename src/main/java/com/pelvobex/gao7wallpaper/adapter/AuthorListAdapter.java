/*
 * Binds a list of author cards. Each card gets a random background color, the author's image, a
 * nickname and a profession line. It implements LoadMoreModule for paged loading.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.HomeAuthorItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AuthorListAdapter extends BaseQuickAdapter<HomeAuthorItem, AuthorListAdapter.MyViewHolder> implements LoadMoreModule {

    private Fragment fragment;

    public AuthorListAdapter(Fragment fragment, List<HomeAuthorItem> list) {
        super(R.layout.rv_author_more_item, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, HomeAuthorItem item) {

        // A fresh random color is chosen on every bind, so colors are not stable across recycling.
        myViewHolder.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
        GlideUtils.loadImages(fragment, myViewHolder.ivUser, item.getAvatatUrl());
        // Nickname and profession are set directly, so an empty value clears the view.
        myViewHolder.tvNickname.setText(item.getNickName());
        myViewHolder.tvProfession.setText(item.getProfession());
    }

    /**
     * Caches the image, the two text views and the card by id.
     */
    public class MyViewHolder extends BaseViewHolder {
        private ImageView ivUser;
        private TextView tvNickname;
        private TextView tvProfession;
        private CardView cdPaper;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivUser = itemView.findViewById(R.id.iv_user);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvProfession = itemView.findViewById(R.id.tv_profession);
            cdPaper = itemView.findViewById(R.id.cd_paper);
        }
    }
}
