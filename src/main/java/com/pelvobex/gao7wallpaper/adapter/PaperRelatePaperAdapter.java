/*
 * Shows PaperItem thumbnails in rv_paper_detail_fragment_recommond rows and marks one as selected.
 * convert shows ivSelect only on the row whose layout position equals selectPosition, tints the
 * card with a random color and loads the thumbnail without animation through the fragment.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperItem;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PaperRelatePaperAdapter extends BaseQuickAdapter<PaperItem,PaperRelatePaperAdapter.MyViewHolder> {

    private Fragment fragment;
    /**
     * Starts at 0, so the first row is marked until a caller sets another index.
     */
    private int selectPosition = 0;

    public PaperRelatePaperAdapter(Fragment fragment, List<PaperItem> data) {
        super(R.layout.rv_paper_detail_fragment_recommond,data);

        this.fragment = fragment;
    }

    @Override
    protected void convert(MyViewHolder helper, PaperItem item) {

        if (helper.getLayoutPosition() == selectPosition){
            helper.ivSelect.setVisibility(View.VISIBLE);
        }else{
            helper.ivSelect.setVisibility(View.GONE);
        }

        helper.cdPaper.setCardBackgroundColor(GlideUtils.randomColor());
        helper.ivPaper.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImagesDontAnimator(fragment,helper.ivPaper,item.getThumbUrl());
    }

    /**
     * Only stores the index. Rows update their mark when they are next bound, so the caller has to
     * trigger a rebind, for example with notifyDataSetChanged, before the change shows.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public class MyViewHolder extends BaseViewHolder{

        private CardView cdPaper;
        private ImageView ivPaper;
        private ImageView ivSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            cdPaper = itemView.findViewById(R.id.cd_paper);
            ivPaper = itemView.findViewById(R.id.iv_paper);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
