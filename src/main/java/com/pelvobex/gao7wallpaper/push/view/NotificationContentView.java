/*
 * Builds a white rounded card in code: the app's launcher icon on the left, and a column with a
 * bold title line over a smaller text line, both single-line and filling the remaining width.
 * setContent only swaps the two texts, so one instance can be reused for successive messages.
 */
package com.pelvobex.gao7wallpaper.push.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The card inside the floating push banner: the app's icon, the message's title and its text. The
 * service creates it once and sets each message's title and text on it before showing it.
 */
public class NotificationContentView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvText;

    public NotificationContentView(Context context) {
        super(context);
        initUI(context);
    }

    private void initUI(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        setBackground(background);
        // Elevation draws the card's shadow, shaped by the rounded background, which is what the
        // holder's padding leaves room for.
        setElevation(dp(4));

        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        ImageView ivIcon = new ImageView(context);
        // The icon is read from the app's own ApplicationInfo through the package manager and
        // shown 40 dp square.
        ivIcon.setImageDrawable(applicationInfo.loadIcon(packageManager));
        addView(ivIcon, new LayoutParams(dp(40), dp(40)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(dp(10), 0, 0, 0);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setSingleLine(true);
        texts.addView(tvTitle);

        tvText = new TextView(context);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvText.setTextColor(Color.parseColor("#666666"));
        tvText.setSingleLine(true);
        texts.addView(tvText);

        // Width 0 with weight 1 gives the text column whatever width the icon leaves, so long
        // single-line texts are cut at the card's edge instead of widening it.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setContent(String title, String text) {
        tvTitle.setText(title);
        tvText.setText(text);
    }

    /**
     * Converts dp to pixels with this view's display density, truncated; at density 3, dp(12) is
     * 36 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
