/*
 * Binds album cards for a RecyclerView. Each card gets a random background color, a cover image,
 * the album name, the author's user name and a view count. Counts above ten thousand are shown in
 * units of 万. The adapter implements LoadMoreModule, so the list can grow page by page.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AlbumLikeListAdapter extends BaseQuickAdapter<AlbumItem, AlbumLikeListAdapter.MyViewHolder> implements LoadMoreModule {
    private Fragment fragment;


    public AlbumLikeListAdapter(Fragment fragment, List<AlbumItem> list) {
        super(R.layout.rv_authorinfo_like_albumlist, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, AlbumItem item) {

        // The card and image views are checked for null before they are styled, but the image load
        // below still receives ivBg either way.
        if (myViewHolder.cdPaper != null) {
            myViewHolder.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
        }
        if (myViewHolder.ivBg != null) {
            myViewHolder.ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GlideUtils.loadImages(fragment, myViewHolder.ivBg, item.getImgUrl());

        // INVISIBLE rather than GONE keeps the name's space, so cards line up even when a name is
        // missing.
        if (!TextUtils.isEmpty(item.getAlbumName())) {
            myViewHolder.tvName.setText(item.getAlbumName());
            myViewHolder.tvName.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tvName.setVisibility(View.INVISIBLE);
        }
        // The author object may be null. In that case, or with an empty name, the author text is
        // cleared.
        if (item.getAuthorObject() != null && !TextUtils.isEmpty(item.getAuthorObject().getUserName())) {
            myViewHolder.tvAuthor.setText(item.getAuthorObject().getUserName());
        } else {
            myViewHolder.tvAuthor.setText("");
        }
        // Counts above 10000 show the quotient by 10000 followed by 万. For example, 30000 shows
        // "3万". Exactly 10000 is not above the limit, so it shows "10000".
        if (item.getViewCount() > 0) {
            if (item.getViewCount() > 10000) {
                myViewHolder.tvNum.setText((item.getViewCount() / 10000) + "万");
            } else {
                myViewHolder.tvNum.setText(String.valueOf(item.getViewCount()));
            }
        } else {
            // A count of zero or less shows "0".
            myViewHolder.tvNum.setText("0");
        }
    }


    public class MyViewHolder extends BaseViewHolder {
        private CardView cdPaper;
        private ImageView ivBg;
        private TextView tvName;
        private TextView tvAuthor;
        private TextView tvNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            cdPaper = itemView.findViewById(R.id.cd_paper);
            ivBg = itemView.findViewById(R.id.iv_bg);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
