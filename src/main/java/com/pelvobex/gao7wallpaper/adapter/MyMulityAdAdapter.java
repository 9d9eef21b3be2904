/*
 * Load-more adapter over MullityBean rows whose layout id is supplied by the caller. convert binds
 * nothing, so each row shows its layout as inflated, and the holder adds no view lookups.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.view.View;

import com.pelvobex.gao7wallpaper.bean.MullityBean;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyMulityAdAdapter extends BaseMultityAdapter<MullityBean,MyMulityAdAdapter.MyViewHolder>
        implements LoadMoreModule {


    public MyMulityAdAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(MyViewHolder helper, MullityBean item) {

    }


    public class MyViewHolder extends BaseViewHolder{

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
