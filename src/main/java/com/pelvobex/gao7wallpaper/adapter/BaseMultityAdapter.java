/*
 * Adds a status layer to BaseQuickAdapter. The loading, empty and error calls share one lazily
 * created RvEmptyView: each switches its status and installs it as the empty view. showSuccess
 * drops that view. mViewStatus records the last state shown, and getmViewStatus exposes it.
 */
package com.pelvobex.gao7wallpaper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.manager.RvEmptyView;
import com.pelvobex.gao7wallpaper.view.base.ViewStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultityAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {


    private ViewStatus mViewStatus;
    private RvEmptyView rvEmptyView;

    public BaseMultityAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
    public BaseMultityAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Null or empty strings leave the view's current text unchanged.
     */
    protected void setText(TextView textView, String s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        textView.setText(s);
    }

    /**
     * Every show method ignores a null context, leaving both the view and mViewStatus as they
     * were.
     */
    public void showEmptyData(Context context) {
        if (context == null) {
            return;
        }
        mViewStatus = ViewStatus.VEmpty;

        if (rvEmptyView == null) {
            rvEmptyView = new RvEmptyView(context);
        }
        rvEmptyView.setStatus(ViewStatus.VEmpty);
        setEmptyView(rvEmptyView);
    }
    public void showSuccess(Context context) {
        if (context == null) {
            return;
        }
        mViewStatus = ViewStatus.VSuccess;
        // The view is discarded rather than kept, so the next loading, empty or error call builds
        // a fresh RvEmptyView.
        rvEmptyView = null;
        removeEmptyView();
    }
    public void showLoadingView(Context context) {
        if (context == null) {
            return;
        }
        mViewStatus = ViewStatus.VLoading;
        if (rvEmptyView == null) {
            rvEmptyView = new RvEmptyView(context);
        }
        rvEmptyView.setStatus(ViewStatus.VLoading);
        setEmptyView(rvEmptyView);
    }

    public void showErrorView(Context context) {
        if (context == null) {
            return;
        }
        mViewStatus = ViewStatus.VError;
        if (rvEmptyView == null) {
            rvEmptyView = new RvEmptyView(context);
        }
        rvEmptyView.setStatus(ViewStatus.VError);
        setEmptyView(rvEmptyView);
    }

    public ViewStatus getmViewStatus() {
        return mViewStatus;
    }




}
