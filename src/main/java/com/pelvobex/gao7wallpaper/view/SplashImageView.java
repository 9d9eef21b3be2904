/*
 * Image view whose height is forced to exactly 20% of the screen height, while its width still
 * follows the parent's width spec.
 */
package com.pelvobex.gao7wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

public class SplashImageView extends AppCompatImageView {
    private Context context;

    public SplashImageView(Context context) {
        super(context);
        this.context = context;
    }

    public SplashImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度固定为屏幕高度的20%
        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (getScreenHeight(context) * 0.20f), MeasureSpec.EXACTLY);

        // Example: a reported screen height of 2340 pixels gives an exact height spec of
        // (int)(2340 * 0.20f) = 468 pixels.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Reads the default display's height in pixels through the window service, using the context
     * saved at construction.
     */
    public int getScreenHeight(Context context) {
        WindowManager cm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        cm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
