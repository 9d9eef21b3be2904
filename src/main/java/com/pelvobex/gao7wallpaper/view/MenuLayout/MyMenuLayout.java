/*
 * A LinearLayout that opens the MyTabLayout styled attributes and recycles them straight away, so
 * it lays out its children as a plain LinearLayout does.
 */
package com.pelvobex.gao7wallpaper.view.MenuLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelvobex.gao7wallpaper.R;

public class MyMenuLayout extends LinearLayout {
    private int textSize;
    private int textColor;
    private int indicatorColor;
    private int textSelectColor;
    private int textSelectSize;

    public MyMenuLayout(Context context) {
        this(context, null);
    }

    public MyMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(attrs);
    }

    /**
     * The TypedArray comes from the MyTabLayout styleable, not from one named after this class,
     * and it is recycled as soon as it is obtained.
     */
    private void initData(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyTabLayout);
        typedArray.recycle();
    }
}
