package com.pelvobex.gao7wallpaper.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvobex.gao7wallpaper.R;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The app's load-more footer for BaseQuickAdapter lists, on the same layout and panels as
 * BottomMoreFoot: ll_loading while loading, ll_loadmore when a page is done, ll_end at the end,
 * ll_error after a failure (a click on it loads again).
 */
public class LoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_loadmore_foot, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.ll_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.ll_loadmore);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.ll_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.ll_error);
    }
}
