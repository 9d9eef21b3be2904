/*
 * Binds LeaderAuthor entries into rv_leader_item rows: the nickname, the avatar loaded through
 * GlideUtils.loadImagesAvatar with the fragment, the score as text, and the rank index drawn as a
 * row of digit images. setImageIndex splits the index into decimal digits, and setImageResourcee
 * appends one ImageView per digit to the row's LinearLayout.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.LeaderAuthor;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.pelvobex.gao7wallpaper.utils.Helper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PaperLeaderAdapter extends BaseMultityAdapter<LeaderAuthor, PaperLeaderAdapter.MyViewHoler> {


    private Fragment fragment;
    /**
     * Wrap-content on both axes, so each digit image keeps its drawable's own size; this one
     * instance is shared by every digit view.
     */
    private ViewGroup.LayoutParams layoutParams;

    public PaperLeaderAdapter(Fragment fragment, List<LeaderAuthor> list) {
        super(R.layout.rv_leader_item, list);
        this.fragment = fragment;
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    @Override
    protected void convert(MyViewHoler helper, LeaderAuthor item) {
        if (!TextUtils.isEmpty(item.getNickName())){
            helper.tvNickname.setText(item.getNickName());
        } else {
            helper.tvNickname.setText("");
        }
        GlideUtils.loadImagesAvatar(fragment,helper.ivAvatar,item.getAvatatUrl());
        helper.tvLikenum.setText(String.valueOf(item.getScore()));
        setImageIndex(item.getIndex(),helper.llIndex);

    }


    public void setImageIndex(int number,LinearLayout linearLayout){
        // Old digits are removed first because the row's holder is reused across binds.
        if (linearLayout.getChildCount() >0){
            linearLayout.removeAllViews();
        }
        // Digits are added most significant first. For example, 123 gives 123/100 = 1, (123/10)%10
        // = 2 and 123%10 = 3, which adds icon_num_1, icon_num_2 and icon_num_3 in that order. A
        // value of 1000 or more matches no branch and leaves the layout empty.
        if (number <10){
            setImageResourcee(Helper.getMipmapId("icon_num_"+number,getContext()),linearLayout);
        }else if (number <100){
            setImageResourcee(Helper.getMipmapId("icon_num_"+number/10,getContext()),linearLayout);
            setImageResourcee(Helper.getMipmapId("icon_num_"+number%10,getContext()),linearLayout);
        }else if (number <1000){
            setImageResourcee(Helper.getMipmapId("icon_num_"+number/100,getContext()),linearLayout);
            setImageResourcee(Helper.getMipmapId("icon_num_"+(number/10)%10,getContext()),linearLayout);
            setImageResourcee(Helper.getMipmapId("icon_num_"+number%10,getContext()),linearLayout);
        }
    }

    public void setImageResourcee(int resourceeid,LinearLayout linearLayout){
        // Each call creates a new ImageView and appends it at the end of the layout, so the order
        // of calls sets the left-to-right order of the digits.
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(resourceeid);
        linearLayout.addView(imageView);
    }



    public class MyViewHoler extends BaseViewHolder{

        private TextView tvOldrank;
        private CircleImageView ivAvatar;
        private TextView tvNickname;
        private TextView tvLikenum;
        private LinearLayout llIndex;

        public MyViewHoler(View itemView) {
            super(itemView);

            tvOldrank = itemView.findViewById(R.id.tv_oldrank);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvLikenum = itemView.findViewById(R.id.tv_likenum);
            llIndex = itemView.findViewById(R.id.ll_index);
        }
    }
}
