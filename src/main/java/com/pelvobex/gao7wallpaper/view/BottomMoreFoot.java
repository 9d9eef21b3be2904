/*
 * Provides a list footer that shows one of four panels (load more, loading, end or error), chosen
 * by a LoadStatus passed to showType, and starts on the load-more panel. Tapping the load-more
 * icon or the error panel calls OnClickRequestListener.OnRequestData. The host is expected to
 * start a request and then move the footer on with showType.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.base.LoadStatus;

public class BottomMoreFoot extends LinearLayout {
    private LinearLayout llLoadmore;
    private LinearLayout llLoading;
    private LinearLayout llEnd;
    private LinearLayout llError;

    private ImageView ivLoadmore;

    public BottomMoreFoot(Context context, AttributeSet attrs, int defStyleAttr) {
        // initUI must run before showType, because showType uses the panel fields that initView
        // fills.
        super(context, attrs, defStyleAttr);
        initUI();
        showType(LoadStatus.VSuccess);
    }

    public BottomMoreFoot(Context context) {
        this(context, null);
    }

    public BottomMoreFoot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_loadmore_foot, this);
        initView();
        initListener();
    }

    private void initListener() {
        // The load-more icon and the error panel share one request callback, so fetching the next
        // page and retrying after an error go through the same path. Without a listener, taps are
        // ignored.
        ivLoadmore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickRequestListener != null) {
                    onClickRequestListener.OnRequestData();
                }
            }
        });
        llError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickRequestListener != null) {
                    onClickRequestListener.OnRequestData();
                }
            }
        });
    }

    private void initView() {
        llLoadmore = (LinearLayout) findViewById(R.id.ll_loadmore);
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        llEnd = (LinearLayout) findViewById(R.id.ll_end);
        llError = (LinearLayout) findViewById(R.id.ll_error);
        ivLoadmore = (ImageView) findViewById(R.id.iv_loadmore);
    }

    /**
     * Each listed status hides all panels and then shows one. Any other status leaves the current
     * visibility unchanged.
     */
    public void showType(LoadStatus loadStatus) {
        switch (loadStatus) {
            case VSuccess:
                unShow();
                llLoadmore.setVisibility(VISIBLE);
                break;
            case VLoading:
                unShow();
                llLoading.setVisibility(VISIBLE);
                break;
            case VEnd:
                unShow();
                llEnd.setVisibility(VISIBLE);
                break;
            case VError:
                unShow();
                llError.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    private void unShow() {
        llEnd.setVisibility(GONE);
        llLoading.setVisibility(GONE);
        llLoadmore.setVisibility(GONE);
        llError.setVisibility(GONE);
    }

    private OnClickRequestListener onClickRequestListener;

    public void setOnClickRequestListener(OnClickRequestListener onClickRequestListener) {
        this.onClickRequestListener = onClickRequestListener;
    }

    /**
     * Implemented by the host to fetch data when the user taps the footer.
     */
    public interface OnClickRequestListener {
        public void OnRequestData();
    }
}
