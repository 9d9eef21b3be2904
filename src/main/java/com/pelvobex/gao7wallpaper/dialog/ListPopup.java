package com.pelvobex.gao7wallpaper.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.view.ArrowDrawable;

/**
 * Popup listing lines of text in a white bubble whose arrow points up at the anchor.
 */
public final class ListPopup {

    public static final class Builder extends BasePopupWindow.Builder<Builder> {

        private final LinearLayout llList;

        public Builder(Context context) {
            super(context);
            llList = new LinearLayout(context);
            llList.setOrientation(LinearLayout.VERTICAL);
            // The bubble keeps a page margin on each side of a full-width popup.
            int margin = dp(15);
            llList.setPadding(margin, 0, margin, 0);
            setContentView(llList);
        }

        /**
         * Replaces the lines shown.
         */
        public Builder setList(String[] list) {
            llList.removeAllViews();
            LinearLayout bubble = new LinearLayout(getContext());
            bubble.setOrientation(LinearLayout.VERTICAL);
            for (String text : list) {
                TextView textView = new TextView(getContext());
                textView.setText(text);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setLineSpacing(0, 1.2f);
                textView.setPadding(dp(12), dp(10), dp(12), dp(10));
                bubble.addView(textView);
            }
            new ArrowDrawable.Builder(getContext())
                    .setArrowOrientation(Gravity.TOP)
                    .setArrowGravity(Gravity.CENTER)
                    .setShadowSize(dp(6))
                    .setBackgroundColor(Color.WHITE)
                    .apply(bubble);
            llList.addView(bubble);
            return this;
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }
    }
}
