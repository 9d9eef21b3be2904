/*
 * RecyclerView whose dispatchTouchEvent returns false without dispatching, so neither it nor its
 * item views receive touches. The events are left for the parent or the views beneath.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoTouchRecyclerview extends RecyclerView {
    public NoTouchRecyclerview(Context context) {
        super(context);
    }

    public NoTouchRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchRecyclerview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //不分发任何触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
