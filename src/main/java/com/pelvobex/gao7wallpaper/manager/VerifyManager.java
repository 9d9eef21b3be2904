/*
 * Runs a verification-code button on a TextView. A tap disables further taps, switches to the
 * selected background, starts a countdown that shows the seconds left, and asks the listener to
 * send the SMS. When the timer runs out, or when sendEnd cancels it early, sendFinish restores the
 * label, the normal background and the click handler. The fragment's context is captured once, in
 * the constructor.
 */
package com.pelvobex.gao7wallpaper.manager;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvobex.gao7wallpaper.R;

public class VerifyManager implements View.OnClickListener {
    /**
     * The countdown lasts 60000 ms and ticks every 1000 ms, so the label counts down in whole
     * seconds.
     */
    private long AllTime = 60000;
    private long UnitTime = 1000;
    private CountDownTimer countDownTimer;
    private TextView tvVerify;
    private OnSendSMSListener onSendSMSListener;
    private Fragment fragment;
    private Context context;

    public VerifyManager(TextView view, Fragment fragment, OnSendSMSListener onSendSMSListener) {
        this(view, fragment);
        setOnSendSMSListener(onSendSMSListener);
    }

    public VerifyManager(TextView view, Fragment fragment) {
        this.tvVerify = view;
        this.fragment = fragment;
        this.context = fragment.getContext();
        initTimer();
    }

    private void initTimer() {
        // The click handler is attached at construction so that the first tap starts the
        // countdown.
        this.tvVerify.setOnClickListener(
                VerifyManager.this::onClick
        );

        this.countDownTimer = new CountDownTimer(AllTime, UnitTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (fragment != null) {
                    if (context != null) {
                        // Integer division truncates: with 59400 ms left, 59400 / 1000 = 59, and
                        // the label shows "59 S".
                        tvVerify.setText((int) (millisUntilFinished / UnitTime) + " S");
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs when the countdown expires on its own and makes the button usable again.
                sendFinish();
            }
        };
    }

    public void setOnSendSMSListener(OnSendSMSListener onSendSMSListener) {
        this.onSendSMSListener = onSendSMSListener;
    }

    public void sendFinish() {
        tvVerify.setText(context.getText(R.string.load_verifycode));
        tvVerify.setOnClickListener(this);
        tvVerify.setBackgroundResource(R.drawable.draw_verify_bg);
    }

    public void sendMessage() {
    }

    public void sendEnd() {
        // Cancelling stops both ticks and onFinish, so sendFinish is called directly to restore
        // the button.
        countDownTimer.cancel();
        sendFinish();
    }

    @Override
    public void onClick(View v) {
        // The handler is removed so that more taps during the countdown cannot restart it or send
        // again. sendFinish attaches it again.
        tvVerify.setOnClickListener(null);
        tvVerify.setBackgroundResource(R.drawable.draw_verify_bg_select);
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        // The listener is optional. Without one, a tap only starts the countdown.
        OnSendSMSListener onSendSMSListener = this.onSendSMSListener;
        if (onSendSMSListener != null) {
            onSendSMSListener.clickSendSms();
        }
    }

    public interface OnSendSMSListener {
        void clickSendSms();
    }
}
