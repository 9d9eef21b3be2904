/*
 * Switches loading, empty and error panels on a RelativeLayout by a ViewStatus, inflating the same
 * panel layout as BaseLinLayout but with no retry handling and no status getter. The constructor
 * applies the field's initial VEmpty, so the empty panel shows until setStatus is called.
 */
package com.pelvobex.gao7wallpaper.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvobex.gao7wallpaper.R;

public class BaseRelLayout extends RelativeLayout {

    private LinearLayout llLoading;
    private LinearLayout llEmpty;
    private LinearLayout llError;
    ViewStatus mstatus = ViewStatus.VEmpty;

    public BaseRelLayout(Context context) {
        this(context, null);
    }

    public BaseRelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();

        initStatus();
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_baselinlayout, this);
        llLoading = findViewById(R.id.ll_loading);
        llEmpty = findViewById(R.id.ll_empty);
        llError = findViewById(R.id.ll_error);

    }

    /**
     * Loading, empty and error each make exactly one panel visible, VSuccess hides all three, and
     * null changes nothing.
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

    /**
     * Stores the status and applies it at once; this is the only public way to change the panels
     * after construction.
     */
    public void setStatus(ViewStatus status) {
        mstatus = status;
        initStatus();
    }


}
