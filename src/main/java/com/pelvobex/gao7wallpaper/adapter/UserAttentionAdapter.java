/*
 * Binds PaperAuthorItem entries into rv_user_attention rows showing a round avatar and a nickname.
 * The avatar loads through GlideUtils.loadImagesAvatar with the fragment given to the constructor,
 * not with a context. The class extends BaseMultityAdapter and declares LoadMoreModule for paging.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperAuthorItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserAttentionAdapter extends BaseMultityAdapter<PaperAuthorItem, UserAttentionAdapter.MyViewHolder> implements LoadMoreModule {
    /**
     * Passed to every avatar load; the adapter keeps it for its whole lifetime.
     */
    private Fragment fragment;

    /**
     * The fragment is kept for image loading, and the list is handed to the base class with the
     * rv_user_attention layout.
     */
    public UserAttentionAdapter(Fragment fragment, List<PaperAuthorItem> data) {
        super(R.layout.rv_user_attention, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, PaperAuthorItem paperAuthorItem) {
        // The avatar and the nickname are set on every bind.
        GlideUtils.loadImagesAvatar(fragment, myViewHolder.ivAvatar, paperAuthorItem.getAuthorAvatarUrl());
        // A null or empty name clears the text, so the row does not keep a previous author's
        // name.
        if (!TextUtils.isEmpty(paperAuthorItem.getAuthorName())) {
            myViewHolder.tvNickname.setText(paperAuthorItem.getAuthorName());
        } else {
            myViewHolder.tvNickname.setText("");
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        private CircleImageView ivAvatar;
        private TextView tvNickname;

        public MyViewHolder(View view) {
            super(view);
            ivAvatar = (CircleImageView) view.findViewById(R.id.iv_avatar);
            tvNickname = (TextView) view.findViewById(R.id.tv_nickname);
        }
    }


}
