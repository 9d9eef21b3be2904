/*
 * Banner that consumes every ACTION_DOWN and ACTION_MOVE before the banner handles them, so users
 * cannot swipe it. Other actions, such as up and cancel, still go through the normal dispatch.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

public class NoTouchBanner<T,BA extends BannerAdapter<T,?>> extends Banner<T,BA> {


    public NoTouchBanner(Context context) {
        super(context);
    }

    public NoTouchBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //吞掉按下和移动事件，禁止手动滑动
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction()==MotionEvent.ACTION_DOWN||ev.getAction()==MotionEvent.ACTION_MOVE) {
            // Returning true reports the event as handled without passing it on to the banner.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
