/*
 * Image view that reports the raw touch stream to an optional OnTouchListner before normal
 * handling. Down maps to onTouchDown, move maps to onTouchMove, and both up and cancel map to
 * onTouchUp. Every event is still passed on to the standard dispatch, so ordinary image view touch
 * handling is unchanged.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class NoTouchImageView extends AppCompatImageView {

    private Boolean isTouchLong = false;
    private OnTouchListner onTouchListner;

    public NoTouchImageView(Context context) {
        this(context, null);
    }

    public NoTouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoTouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListener();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("TAG", "onTouchEvent: " + event.getAction());
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Log.e("TAG", "dispatchTouchEvent: " + event.getAction());
        // getAction() is compared directly, so actions that carry pointer index bits, such as a
        // second finger going down, match none of these branches.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (onTouchListner != null) {
                onTouchListner.onTouchDown();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {

            if (onTouchListner != null) {
                onTouchListner.onTouchMove();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {

            if (onTouchListner != null) {
                onTouchListner.onTouchUp();
            }
        }

        // Cancel is reported as onTouchUp, so the listener sees the gesture end even when a parent
        // takes over the touch stream.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {

            if (onTouchListner != null) {
                onTouchListner.onTouchUp();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Three-second countdown ticking once per second. Each tick keeps isTouchLong false, and it
     * becomes true when the countdown finishes. finishTimer cancels the countdown and resets the
     * flag.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isTouchLong = false;
        }

        @Override
        public void onFinish() {
            isTouchLong = true;
        }
    };

    private void finishTimer() {
        countDownTimer.cancel();
        isTouchLong = false;
    }

    public void setOnTouchListner(OnTouchListner onTouchListner) {
        this.onTouchListner = onTouchListner;
    }

    private void initListener() {
    }


    /**
     * A typical gesture produces one onTouchDown, zero or more onTouchMove calls, then one
     * onTouchUp.
     */
    public interface OnTouchListner {
        void onTouchDown();

        void onTouchMove();

        void onTouchUp();
    }
}
