/*
 * Shows TestTAG images in rv_test_view rows through GlideUtils. Tapping an image logs its current
 * width through Logger.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;
import android.widget.ImageView;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.bean.TestTAG;
import com.pelvobex.gao7wallpaper.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<TestTAG, TestAdapter.MyViewHolder> {

    public TestAdapter(List<TestTAG> data) {
        super(R.layout.rv_test_view, data);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, TestTAG testTAG) {
        // The image URL comes from getUrl and loads with the adapter's context.
        GlideUtils.loadImages(getContext(), myViewHolder.ivTestview, testTAG.getUrl());
        myViewHolder.ivTestview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getWidth is read at tap time, after layout, so it gives the laid-out width in
                // pixels. Read during convert, before layout, it could still be 0.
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
