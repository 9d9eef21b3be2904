/*
 * Supplies holders for an MZBanner carousel of home albums. Each holder inflates the banner layout
 * and binds a HomeCarouseItem's image, title and a card color. Taps on the album area are reported
 * through the listener registered on this creator.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.HomeCarouseItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class HomeBannerAdapter implements MZHolderCreator<HomeBannerAdapter.MyViewHolder> {

    /**
     * Shared by every holder created here. Each holder reads it when a tap happens, so a listener
     * set after creation still applies.
     */
    private OnClickBannerListener onClickViewListener;
    @Override
    public MyViewHolder createViewHolder() {
        // Returns a new holder on each call, so no views are shared between holders.
        return new MyViewHolder();
    }

    public void setOnClickViewListener(OnClickBannerListener onClickViewListener) {
        this.onClickViewListener = onClickViewListener;
    }

    public interface OnClickBannerListener{
        void clickItem(int authorid, int albumid);
    }
    public class MyViewHolder implements MZViewHolder<HomeCarouseItem> {
        private ImageView mImageView;
        private CardView cdPaper;
        private RelativeLayout rlAlbum;
        private TextView tvAlbum;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the root's layout attributes from the XML are not
            // applied.
            View view = LayoutInflater.from(context).inflate(R.layout.rv_homefragment_banner,null);
            cdPaper = view.findViewById(R.id.cd_paper);
            mImageView = view.findViewById(R.id.iv_banner);
            rlAlbum = view.findViewById(R.id.rl_album);
            tvAlbum = view.findViewById(R.id.tv_album);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeCarouseItem data) {
            GlideUtils.loadImages(context,mImageView,data.getImage());
            cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
            tvAlbum.setText(data.getTitle());
            rlAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickViewListener!=null){
                        // Passes the item's user ID as the author ID, along with its album ID;
                        // with no listener set, the tap is ignored.
                        onClickViewListener.clickItem(data.getUserID(),data.getAlbumID());
                    }
                }
            });
        }
    }
}
