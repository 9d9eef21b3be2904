/*
 * Binds a grid of album covers. Each cell gets a random card background color and the album's
 * image, loaded with center-crop scaling. It shows no text.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AuthorLikeAlbumAdapter extends BaseQuickAdapter<AlbumItem, AuthorLikeAlbumAdapter.MyViewHolder> {

    private Fragment fragment;

    public AuthorLikeAlbumAdapter(Fragment fragment, List<AlbumItem> list) {
        super(R.layout.rv_authorinfo_like_album, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, AlbumItem item) {
        // Styling is skipped if a view is missing from the layout, but the image load below still
        // runs.
        if (myViewHolder.cdPaper != null) {
            myViewHolder.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
        }
        if (myViewHolder.ivBg != null) {
            myViewHolder.ivBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The image is loaded with the fragment from the constructor.
        GlideUtils.loadImages(fragment, myViewHolder.ivBg, item.getImgUrl());
    }

    /**
     * Caches the card, the cover image and two badge image views by id.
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
