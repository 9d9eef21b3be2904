/*
 * Padded frame that captures every touch on the banner and turns a finished gesture into a
 * listener call: the down point is saved on ACTION_DOWN and compared with the release point on
 * ACTION_UP.
 */
package com.pelvobex.gao7wallpaper.push.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Window-level holder of the floating push banner. It takes every touch on the banner: a tap
 * reports onOpen, a swipe upwards or sideways reports onClose.
 */
public class NotificatioFloatingView extends FrameLayout {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private EventListener mEventListener;

    public NotificatioFloatingView(Context context) {
        super(context);
        // Scaled slop in pixels: movement below it on both axes still counts as a tap, and an
        // upward swipe must go past it.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Room around the banner card for its shadow.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
    }

    public void setCloseListener(EventListener eventListener) {
        mEventListener = eventListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event keeps the children from consuming touches, so onTouchEvent sees
        // the whole gesture.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (mEventListener == null) {
                    return true;
                }
                if (Math.abs(dx) < mTouchSlop && Math.abs(dy) < mTouchSlop) {
                    mEventListener.onOpen();
                } else if (-dy > mTouchSlop || Math.abs(dx) > getWidth() / 4f) {
                    mEventListener.onClose();
                }
                return true;
            default:
                return true;
        }
    }

    public interface EventListener {
        void onOpen();

        void onClose();
    }
}
