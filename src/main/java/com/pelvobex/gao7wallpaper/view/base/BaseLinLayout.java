/*
 * Puts loading, empty and error panels on a LinearLayout, switches among them by a ViewStatus, and
 * passes taps on a retry control inside the error panel to a listener. setStatus stores the status
 * and calls initStatus, which shows at most one panel. The constructor sets VSuccess, so all
 * panels start hidden.
 */
package com.pelvobex.gao7wallpaper.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.listener.OnClickViewListener;

public class BaseLinLayout extends LinearLayout implements View.OnClickListener {

    private LinearLayout llLoading;
    private LinearLayout llEmpty;
    private LinearLayout llError;
    private LinearLayout llRetry;
    /**
     * The VEmpty default is overwritten by the constructor's setStatus(VSuccess) before the view
     * is shown.
     */
    ViewStatus mstatus = ViewStatus.VEmpty;

    private OnClickViewListener onClickViewListener;

    public BaseLinLayout(Context context) {
        this(context, null);
    }

    public BaseLinLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();

        setStatus(ViewStatus.VSuccess);

    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_baselinlayout, this);
        llLoading = findViewById(R.id.ll_loading);
        llEmpty = findViewById(R.id.ll_empty);
        llError = findViewById(R.id.ll_error);
        // Retry is looked up inside the error panel, so it can only be seen while VError shows
        // that panel.
        llRetry = llError.findViewById(R.id.ll_retry);

        llRetry.setOnClickListener(this);
    }

    /**
     * VSuccess hides every panel; a null status matches no branch and leaves the visibilities as
     * they were.
     */
    private void initStatus() {
        if (mstatus == ViewStatus.VLoading) {
            llLoading.setVisibility(VISIBLE);
            llEmpty.setVisibility(GONE);
            llError.setVisibility(GONE);
        } else if (mstatus == ViewStatus.VEmpty) {
            llLoading.setVisibility(GONE);
            llEmpty.setVisibility(VISIBLE);
            llError.setVisibility(GONE);
        } else if (mstatus == ViewStatus.VError) {
            llLoading.setVisibility(GONE);
            llEmpty.setVisibility(GONE);
            llError.setVisibility(VISIBLE);
        } else if (mstatus == ViewStatus.VSuccess) {
            llLoading.setVisibility(GONE);
            llEmpty.setVisibility(GONE);
            llError.setVisibility(GONE);
        }
    }

    public void setStatus(ViewStatus status) {
        mstatus = status;
        initStatus();
    }

    public ViewStatus getMstatus() {
        return mstatus;
    }

    public void setOnClickViewListener(OnClickViewListener listener) {
        onClickViewListener = listener;
    }


    @Override
    public void onClick(View view) {
        // The callback receives this layout rather than the tapped view, and is skipped when no
        // listener is set.
        if (view == llRetry) {
            if (onClickViewListener != null) {
                onClickViewListener.onClickView(this);
            }
        }
    }

}
