/*
 * Binds HomePaperItem rows from rv_homefragment_newitem: up to four thumbnail slots filled from
 * the item's image list, plus an author strip with avatar, user name and authentication text.
 * convert passes each slot its URL, or null when the list is too short, to showImageView, which
 * hides empty slots and loads the rest through GlideUtils.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.HomePaperItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeNewAdapter extends BaseQuickAdapter<HomePaperItem,HomeNewAdapter.MyViewHolder> {


    public HomeNewAdapter(List<HomePaperItem> data) {
        super(R.layout.rv_homefragment_newitem,data);
    }


    @Override
    protected void convert(MyViewHolder helper, HomePaperItem item) {


        // getImages() is a List<PaperItem>, so the list must hold only PaperItem
        // objects. A null or empty list leaves all four image views untouched.
        if (item.getImages() != null && item.getImages().size() >0){
            showImageView(helper.ivFirBg,item.getImages().get(0).getThumbUrl());

            // Each later slot needs at least that many images. For example, a list of two shows
            // ivFirBg and ivSecBg and passes null for ivThiBg and ivFifBg, which hides them.
            if (item.getImages().size() >= 2){
                showImageView(helper.ivSecBg,item.getImages().get(1).getThumbUrl());
            } else {
                showImageView(helper.ivSecBg,null);
            }

            if (item.getImages().size() >= 3){
                showImageView(helper.ivThiBg,item.getImages().get(2).getThumbUrl());
            } else{
                showImageView(helper.ivThiBg,null);
            }

            if (item.getImages().size() >= 4){
                showImageView(helper.ivFifBg,item.getImages().get(3).getThumbUrl());
            }else {
                showImageView(helper.ivFifBg,null);
            }
        }

        // With no author object, the avatar, name and profession views are left as they are.
        if (item.getAuthorObject() != null){
            GlideUtils.loadImages(getContext(),helper.ivUserBg,item.getAuthorObject().getAvatarUrl());
            // A null or empty name or authentication string sets "", so a rebound row does not
            // keep the previous author's text.
            if (!TextUtils.isEmpty(item.getAuthorObject().getUserName())){
                helper.tvName.setText(item.getAuthorObject().getUserName());
            } else {
                helper.tvName.setText("");
            }

            if (!TextUtils.isEmpty(item.getAuthorObject().getAuthentication())){
                helper.tvProfession.setText(item.getAuthorObject().getAuthentication());
            } else {
                helper.tvProfession.setText("");
            }


        }
    }

    /**
     * Returns early on a null view. Visibility follows the URL: a null or empty URL gives GONE,
     * anything else VISIBLE. loadImages is called in both cases with the URL as given.
     */
    private void showImageView( ImageView imageView,String imageUrl ){
        if (imageView == null){
            return;
        }
        if (TextUtils.isEmpty(imageUrl)){
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImages(getContext(),imageView,imageUrl);
    }

    public class MyViewHolder extends BaseViewHolder{

        /**
         * The slots are filled in list order: ivFirBg, ivSecBg, ivThiBg and ivFifBg take images 0
         * to 3.
         */
        private AppCompatImageView ivFirBg;
        private CircleImageView ivUserBg;
        private TextView tvName;
        private TextView tvProfession;
        private AppCompatImageView ivSecBg;
        private AppCompatImageView ivThiBg;
        private AppCompatImageView ivFifBg;

        public MyViewHolder(View itemView) {
            super(itemView);

            ivFirBg = itemView.findViewById(R.id.iv_fir_bg);
            ivUserBg = itemView.findViewById(R.id.iv_user_bg);
            tvName = itemView.findViewById(R.id.tv_name);
            tvProfession = itemView.findViewById(R.id.tv_profession);
            ivSecBg = itemView.findViewById(R.id.iv_sec_bg);
            ivThiBg = itemView.findViewById(R.id.iv_thi_bg);
            ivFifBg = itemView.findViewById(R.id.iv_fif_bg);
        }
    }
}
