package com.pelvobex.gao7wallpaper.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.pelvobex.gao7wallpaper.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * viewholder 的基类，都需要继承
 * Holder of a wallpaper item: card, image, VIP badge and video badge. A layout without one of
 * these ids leaves that field null, so users null-check them.
 */
public class BasePaperViewHolder extends BaseViewHolder {

    public CardView cdPaper;
    public ImageView ivImg;
    public ImageView ivVip;
    public ImageView ivVideo;

    public BasePaperViewHolder(View itemView) {
        super(itemView);
        ivImg = itemView.findViewById(R.id.iv_bg);
        ivVip = itemView.findViewById(R.id.iv_vip);
        ivVideo = itemView.findViewById(R.id.iv_video);
        cdPaper = itemView.findViewById(R.id.cd_paper);
    }
}
