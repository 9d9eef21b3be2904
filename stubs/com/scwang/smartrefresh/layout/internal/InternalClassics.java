/*
 * Stand-in for SmartRefreshLayout 1.x's InternalClassics (com.scwang.smartrefresh.layout.internal,
 * not served by any registry), written from the app's callers only (view/RefreshView, which fills
 * mTitleText and mProgressView from its own layout and calls super.onFinish).
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public abstract class InternalClassics<T> extends RelativeLayout {
    /** How long the finished header stays, in milliseconds. */
    private static final int FINISH_DURATION = 500;

    protected TextView mTitleText;
    protected ImageView mProgressView;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hides the progress view; the header stays FINISH_DURATION ms before it is put away.
     */
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mProgressView != null) {
            mProgressView.setVisibility(View.GONE);
        }
        return FINISH_DURATION;
    }
}
