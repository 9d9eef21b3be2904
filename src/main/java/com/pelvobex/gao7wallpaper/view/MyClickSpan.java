/*
 * Clickable text span that draws its text in one of two colors, chosen by a pressed flag set from
 * outside, with no underline. Clicks are forwarded to onMultiClick only when at least one second
 * has passed since the last accepted click.
 */
package com.pelvobex.gao7wallpaper.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class MyClickSpan extends ClickableSpan {

    private int normalTextColor;
    private int pressedTextColor;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * This field is static, so the one-second window is shared by every instance. An accepted
     * click on one span suppresses clicks on any other span for that second.
     */
    private static long sLastClickTime = 0;
    private boolean isPressed;


    public MyClickSpan(int normalTextColor, int pressedTextColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(isPressed ? pressedTextColor : normalTextColor);
        ds.bgColor = 0x000000000;
        ds.setUnderlineText(false);

    }


    @Override
    public void onClick(View widget) {
        //防抖：间隔内的重复点击忽略
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - sLastClickTime >= MIN_CLICK_DELAY_TIME) {
            sLastClickTime = currentTimeMillis;
            onMultiClick(widget);
        }
    }

    public abstract void onMultiClick(View v);

}
