/*
 * Shows PaperCage category images in the same rv_test_view layout used by TestAdapter. Tapping an
 * image logs its current width through Logger.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.PaperCage;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class TestCageAdapter extends BaseQuickAdapter<PaperCage, TestCageAdapter.MyViewHolder> {

    public TestCageAdapter(List<PaperCage> data) {
        super(R.layout.rv_test_view, data);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, PaperCage paperCage) {
        // The category image URL from getCateImgUrl is loaded with the adapter's context.
        GlideUtils.loadImages(getContext(), myViewHolder.ivTestview, paperCage.getCateImgUrl());
        myViewHolder.ivTestview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The width is read when the tap happens, after the view has been laid out, so it
                // reports the real pixel width rather than the 0 a view has before layout.
                Logger.d("width : " + myViewHolder.ivTestview.getWidth());
            }
        });
    }


    public class MyViewHolder extends BaseViewHolder {
        private ImageView ivTestview;

        public MyViewHolder(View view) {
            super(view);
            ivTestview = (ImageView) view.findViewById(R.id.iv_testview);
        }
    }
}
