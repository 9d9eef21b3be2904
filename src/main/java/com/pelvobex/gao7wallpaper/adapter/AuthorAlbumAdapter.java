/*
 * Binds album rows. Each row shows the album name and a nested horizontal list of that album's
 * images, built with AlbumPaperAdapter. A tap on one image sends the album's image list and the
 * tapped index to an optional OnClickAlbumPaper. A tap on the more icon sends the whole album.
 * Every call to it is guarded by a null check.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.AlbumItem;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.view.recyclerview.HorizantalRecyclerview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AuthorAlbumAdapter extends BaseMultityAdapter<AlbumItem, AuthorAlbumAdapter.MyViewHolder> implements LoadMoreModule {

    private Fragment fragment;
    /**
     * Stays null until setOnClickAlbumPaper is called. Taps are ignored while it is null.
     */
    private OnClickAlbumPaper onClickAlbumPaper;

    public AuthorAlbumAdapter(Fragment fragment, List<AlbumItem> list) {
        super(R.layout.rv_recommondnew_author, list);
        this.fragment = fragment;
    }

    /**
     * The title is set when non-empty and cleared otherwise.
     */
    @Override
    protected void convert(MyViewHolder myViewHolder, AlbumItem item) {
        if (!TextUtils.isEmpty(item.getAlbumName())) {
            myViewHolder.tvIntroduction.setText(item.getAlbumName());
        } else {
            myViewHolder.tvIntroduction.setText("");
        }

        // Every bind creates a new layout manager and a new nested adapter over item.getImages().
        // Rebinding a recycled row replaces the previous album's strip completely.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        myViewHolder.rvPaper.setLayoutManager(layoutManager);
        AlbumPaperAdapter albumPaperAdapter = new AlbumPaperAdapter(fragment, item.getImages());
        myViewHolder.rvPaper.setAdapter(albumPaperAdapter);

        // The nested position indexes item.getImages(), so the receiver can open that list at the
        // tapped image. For example, the third thumbnail gives position 2.
        albumPaperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (onClickAlbumPaper != null) {
                    onClickAlbumPaper.onClickItem(item.getImages(), position);
                }
            }
        });
        // The more icon passes the whole AlbumItem rather than a single image.
        myViewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickAlbumPaper != null) {
                    onClickAlbumPaper.onShowAlbum(item);
                }
            }
        });

    }

    /**
     * Caches the row's views by id, including the nested horizontal list used by the bind code.
     */
    public class MyViewHolder extends BaseViewHolder {
        private CircleImageView ivAvatar;
        private TextView tvNickname;
        private TextView tvProfession;
        private TextView tvIntroduction;
        private HorizantalRecyclerview rvPaper;
        private ImageView ivMore;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvProfession = itemView.findViewById(R.id.tv_profession);
            tvIntroduction = itemView.findViewById(R.id.tv_introduction);
            rvPaper = itemView.findViewById(R.id.rv_paper);
            ivMore = itemView.findViewById(R.id.iv_more);
        }
    }

    public void setOnClickAlbumPaper(OnClickAlbumPaper onClickAlbumPaper) {
        this.onClickAlbumPaper = onClickAlbumPaper;
    }

    /**
     * onClickItem gets an album's image list and a tapped index. onShowAlbum gets the whole album.
     */
    public interface OnClickAlbumPaper {
        void onClickItem(List<PaperItem> data, int position);

        void onShowAlbum(AlbumItem item);
    }

}
