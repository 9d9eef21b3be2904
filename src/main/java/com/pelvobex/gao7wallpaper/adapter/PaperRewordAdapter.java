/*
 * Binds a list of WxPayDescItem titles into rv_goodsitem_item rows and keeps exactly one row
 * marked selected. Tapping a row's text stores that row's position and redraws the whole list.
 * Each bind then marks the text selected only when its row's position matches the stored one.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.WxPayDescItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PaperRewordAdapter extends BaseQuickAdapter<WxPayDescItem, PaperRewordAdapter.MyViewHolder> {
    /**
     * Layout position of the selected row. It starts at 0, so the first row already shows as
     * selected before any tap.
     */
    private int  ChoisePosition =0;
    OnChoiseGoodsItem onChoiseGoodsItem;

    public PaperRewordAdapter(List<WxPayDescItem> data) {
        super(R.layout.rv_goodsitem_item, data);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, WxPayDescItem wxPayDescItem) {
        myViewHolder.tvPrize.setText(wxPayDescItem.getTitle());
        myViewHolder.tvPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // matches the row's current place. notifyDataSetChanged then rebinds every row,
                // which clears the old selection.
                ChoisePosition = myViewHolder.getLayoutPosition();
                notifyDataSetChanged();
            }
        });
        if (ChoisePosition == myViewHolder.getLayoutPosition()) {
            myViewHolder.tvPrize.setSelected(true);
        } else {
            myViewHolder.tvPrize.setSelected(false);
        }

    }

    public class MyViewHolder extends BaseViewHolder {
        private TextView tvPrize;

        public MyViewHolder(View view) {
            super(view);
            tvPrize =   view.findViewById(R.id.tv_prize);
        }
    }

    public interface OnChoiseGoodsItem {
        public void OnChoiseItem(WxPayDescItem goods);
    }


    public void setOnChoiseGoodsItem(OnChoiseGoodsItem onChoiseGoodsItem) {
        this.onChoiseGoodsItem = onChoiseGoodsItem;
    }
}
