package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelvobex.gao7wallpaper.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Footer for lists whose pull-up does not load a page but hands the gesture on to what follows
 * the list (AlbumPaperFragment reports it as a scroll to the bottom). Built like RefreshView on
 * view_refreshview, with its texts for pulling up; the progress view is never shown.
 */
public class MoveBottomMoreView extends InternalClassics<MoveBottomMoreView> implements RefreshFooter {

    public MoveBottomMoreView(Context context) {
        this(context, null);
    }

    public MoveBottomMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveBottomMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    private void initUI() {
        View view = View.inflate(getContext(), R.layout.view_refreshview, this);
        mProgressView = view.findViewById(R.id.srl_classics_progress);
        mTitleText = view.findViewById(R.id.srl_classics_title);
        mProgressView.setVisibility(View.GONE);
        mTitleText.setText("上拉查看更多");
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mProgressView.setVisibility(View.GONE);
        switch (newState) {
            case Loading:
                mTitleText.setText("加载中...");
                break;
            case None:
                mTitleText.setText("上拉查看更多");
                break;
            default:
                break;
        }
    }
}
