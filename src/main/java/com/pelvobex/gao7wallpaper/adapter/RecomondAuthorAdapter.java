/*
 * Binds each AlbumItem into a row with the author's avatar, nickname and profession, the album
 * name, and a horizontal strip of the album's images. Every bind builds a new LinearLayoutManager
 * and AlbumPaperAdapter for the row's inner list, so a recycled row never keeps the previous
 * album's images. Taps on an image, on the more icon and on the user area all go to one
 * OnClickAlbumPaper listener; while that listener is null, the taps are ignored. The class extends
 * BaseMultityAdapter and declares the library's LoadMoreModule for paged loading.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.AuthorItem;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.view.recyclerview.HorizantalRecyclerview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecomondAuthorAdapter extends BaseMultityAdapter<AlbumItem, RecomondAuthorAdapter.MyViewHolder> implements LoadMoreModule {
    private Fragment fragment;
    /**
     * Single receiver for all three row actions. Each click handler checks it when the tap
     * happens, so a listener set after binding still takes effect.
     */
    private OnClickAlbumPaper onClickAlbumPaper;

    public RecomondAuthorAdapter(Fragment fragment, List<AlbumItem> data) {
        super(R.layout.rv_recommond_author, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, AlbumItem albumItem) {
        AuthorItem authorItem = albumItem.getAuthorObject();
        // With no author object the avatar, nickname and profession are cleared.
        if (authorItem != null) {
            GlideUtils.loadImagesAvatar(fragment, myViewHolder.ivAvatar, authorItem.getAvatarUrl());
            setText(myViewHolder.tvNickname, authorItem.getUserName());
            setText(myViewHolder.tvProfession, authorItem.getAuthentication());
        } else {
            GlideUtils.clearImages(getContext(), myViewHolder.ivAvatar);
            myViewHolder.tvNickname.setText("");
            myViewHolder.tvProfession.setText("");
        }
        setText(myViewHolder.tvIntroduction, albumItem.getAlbumName());

        // A fresh horizontal, non-reversed manager is created on each bind. A RecyclerView holds
        // one layout manager, and the inner list is rebuilt for whichever album this row now
        // shows.
        LinearLayoutManager lm=new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false);

        myViewHolder.rvPaper.setLayoutManager(lm);
        AlbumPaperAdapter albumPaperAdapter = new AlbumPaperAdapter(fragment, albumItem.getImages());
        myViewHolder.rvPaper.setAdapter(albumPaperAdapter);
        // The position passed on is the index within the inner image list, and the album's whole
        // getImages list goes with it. For example, a tap on the third thumbnail reports position
        // 2 together with the full list.
        albumPaperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
                if (onClickAlbumPaper != null) {
                    onClickAlbumPaper.onClickItem(albumItem.getImages(), position);
                }
            }
        });

        myViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAlbumPaper != null) {
                    onClickAlbumPaper.onShowAlbum(albumItem);
                }
            }
        });
        myViewHolder.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickAlbumPaper != null) {
                    // getAuthorObject is read again at click time and can be null, the same case
                    // in which the header views were cleared above. The listener then receives
                    // that null.
                    onClickAlbumPaper.onShowAuthor(albumItem.getAuthorObject());
                }
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {
        private CircleImageView ivAvatar;
        private TextView tvNickname, tvProfession, tvIntroduction;
        private ImageView ivMore;
        private LinearLayout llUser;
        private HorizantalRecyclerview rvPaper;

        public MyViewHolder(View view) {
            super(view);
            ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
            tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
            tvProfession = (TextView) view.findViewById(R.id.tv_profession);
            tvIntroduction = (TextView) view.findViewById(R.id.tv_introduction);
            ivMore = (ImageView) view.findViewById(R.id.iv_more);
            rvPaper = (HorizantalRecyclerview) view.findViewById(R.id.rv_paper);
            llUser = (LinearLayout) view.findViewById(R.id.ll_user);
        }
    }

    /**
     * One callback per row action: an image tap gives the image list and its index, the more icon
     * gives the album, and the user area gives the author.
     */
    public interface OnClickAlbumPaper {
        public void onClickItem(List<PaperItem> paperItemList, int position);

        public void onShowAlbum(AlbumItem albumItem);

        public void onShowAuthor(AuthorItem authorItem);
    }

    public void setOnClickAlbumPaper(OnClickAlbumPaper onClickAlbumPaper) {
        this.onClickAlbumPaper = onClickAlbumPaper;
    }
}
