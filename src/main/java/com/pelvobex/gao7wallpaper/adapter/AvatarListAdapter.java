/*
 * Shows a horizontal row of round author avatars that overlap. Every item after the first gets a
 * negative left margin, so it slides under the previous one.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperAuthorItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AvatarListAdapter extends BaseQuickAdapter<PaperAuthorItem, AvatarListAdapter.MyViewHolder> {
    /**
     * Negative left margin in pixels; 0 means it has not yet been read from resources.
     */
    int distance =0;
    public AvatarListAdapter(List<PaperAuthorItem>data) {
        super(R.layout.rv_avatar_lsit_bg, data);
    }


    @Override
    protected void convert(MyViewHolder helper, PaperAuthorItem item) {



        // Read once and then cached. For example, if dp_12 resolves to 36 px, each later item is
        // shifted 36 px to the left.
        if (distance==0){

            //圆形头像左移 dp_12 重叠显示
            distance = - getContext().getResources().getDimensionPixelSize(R.dimen.dp_12);
        }



        GlideUtils.loadImagesAvatar(getContext(), helper.ivAvatar, item.getAuthorAvatarUrl());


        // Position 0 is reset to zero margins explicitly because holders are recycled and may
        // still carry the negative margin from an earlier position.
        if (helper.getLayoutPosition()==0){
            setMargins(helper.llItem,0,0,0,0);
        }else {

            setMargins(helper.llItem,distance,0, 0, 0);
        }
    }


    /**
     * Does nothing when the view's layout params hold no margins; otherwise requestLayout makes
     * the new margins take effect.
     */
    public void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
    public class MyViewHolder extends BaseViewHolder {
        private CircleImageView ivAvatar;
        private LinearLayout llItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
