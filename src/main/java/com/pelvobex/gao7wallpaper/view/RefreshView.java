/*
 * Pull-to-refresh header built on SmartRefreshLayout's InternalClassics. It inflates its own
 * layout, binds the inherited progress and title fields to views in it, and rewrites the title
 * text as the refresh state changes. The progress view is hidden in every listed state, so only
 * text is shown. onFinish sets a success or failure text before the base class completes the
 * finish.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class RefreshView extends InternalClassics<ClassicsHeader> implements RefreshHeader {


    public RefreshView(Context context) {
        this(context, null);
    }

    public RefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    private void initUI() {
        View view = View.inflate(getContext(), R.layout.view_refreshview, this);
        // Assigning the inherited mProgressView and mTitleText lets the base-class code work on
        // this layout's views. Both ids must exist in the layout, or the later setText and
        // setVisibility calls fail.
        mProgressView = view.findViewById(R.id.srl_classics_progress);
        mTitleText = view.findViewById(R.id.srl_classics_title);
    }


    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (success) {
            mTitleText.setText("刷新结束");
        } else {
            mTitleText.setText("刷新失败");
        }
        // The base result is returned unchanged, so the base class still decides how long the
        // finished text stays visible.
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

        // Refreshing only hides the animation and keeps the title the previous state set. Any
        // state without a case leaves both views unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mProgressView.setVisibility(View.GONE);//隐藏动画
                mTitleText.setText("下拉刷新");//更改提示文字
                break;
            case Refreshing:
                mProgressView.setVisibility(View.GONE);//隐藏动画
                break;
            case ReleaseToRefresh:
                mProgressView.setVisibility(View.GONE);//隐藏动画
                mTitleText.setText("下拉刷新!");//刷新提示
                break;
            case RefreshReleased:
                mProgressView.setVisibility(View.GONE);//隐藏动画
                mTitleText.setText("加载中...");//刷新提示
                break;
            case Loading:
                mProgressView.setVisibility(View.GONE);//隐藏动画
                mTitleText.setText("加载中...");//刷新提示
                break;
        }
    }
}
