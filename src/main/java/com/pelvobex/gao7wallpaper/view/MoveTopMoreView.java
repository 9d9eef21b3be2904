package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelvobex.gao7wallpaper.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Header for lists whose pull-down does not reload but hands the gesture back to the page above
 * (the album pages report it as a scroll to the top). Built like RefreshView on view_refreshview;
 * it only says what releasing will do (onFinish is InternalClassics's, leaving the last text), and
 * never shows the progress view.
 */
public class MoveTopMoreView extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public MoveTopMoreView(Context context) {
        this(context, null);
    }

    public MoveTopMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveTopMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    private void initUI() {
        View view = View.inflate(getContext(), R.layout.view_refreshview, this);
        mProgressView = view.findViewById(R.id.srl_classics_progress);
        mTitleText = view.findViewById(R.id.srl_classics_title);
        mProgressView.setVisibility(View.GONE);
        mTitleText.setText("下拉返回上一页");
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        mProgressView.setVisibility(View.GONE);
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText("下拉返回上一页");
                break;
            case ReleaseToRefresh:
                mTitleText.setText("释放返回上一页");
                break;
            default:
                break;
        }
    }
}
