/*
 * Binds a list of users as rows, each showing a round avatar and a nickname. It stores the
 * fragment it is given and passes that fragment to each avatar load.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.SimpleAuthorInfo;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AlbumLikeAdapter extends BaseMultityAdapter<SimpleAuthorInfo, AlbumLikeAdapter.MyViewHolder> implements LoadMoreModule {

    private Fragment fragment;

    public AlbumLikeAdapter(Fragment fragment, List<SimpleAuthorInfo> data) {
        super(R.layout.rv_album_user_like, data);
        this.fragment = fragment;
    }


    /**
     * The name is set only when non-empty; otherwise the view is cleared.
     */
    @Override
    protected void convert(MyViewHolder myViewHolder, SimpleAuthorInfo item) {
        // The profile URL is passed unchanged to GlideUtils together with the fragment.
        GlideUtils.loadImagesAvatar(fragment, myViewHolder.ivAvatar, item.getProfileURL());
        if (!TextUtils.isEmpty(item.getUserName())) {
            myViewHolder.tvNickname.setText(item.getUserName());
        } else {
            myViewHolder.tvNickname.setText("");
        }
    }

    /**
     * Caches the avatar and nickname views by id, so each bind does not search the layout.
     */
    public class MyViewHolder extends BaseViewHolder {
        private CircleImageView ivAvatar;
        private TextView tvNickname;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
        }
    }
}
