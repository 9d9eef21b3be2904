/*
 * A single menu tab: a text label above an indicator view, both inflated from the shared item
 * layout. The constructor applies XML attributes for the label, the indicator color and the text
 * size. The album and author menus then drive it through setTextColor and setindicatorVisible.
 */
package com.pelvobex.gao7wallpaper.view.MenuLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;

public class MyMenuItem extends LinearLayout {
    private TextView tvMenu;
    private View vIndicator;
    private View view;
    private String text;
    private int defaultColor = Color.parseColor("#cccccc");
    private int defaultSelectColor = Color.parseColor("#000000");
    private float textSize;
    private int textColor;
    private int textSelectColor;
    private int indicatorColor;
    private int textSelectSize;

    public MyMenuItem(Context context) {
        this(context, null);
    }

    public MyMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();

        // Attributes are read by their position in the MyMenuItem styleable array: 1 is the label,
        // 2 and 3 are colors with parsed fallbacks, 0 is the indicator color and 5 is the text
        // size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyMenuItem);
        text = typedArray.getString(1);
        textColor = typedArray.getColor(2, defaultColor);
        textSelectColor = typedArray.getColor(3, defaultSelectColor);
        indicatorColor = typedArray.getColor(0, defaultColor);
        // The indicator background is replaced only when index 0 is actually set; otherwise the
        // background from the inflated layout stays.
        if (typedArray.hasValue(0)) {
            vIndicator.setBackgroundColor(indicatorColor);
        }
        // getDimension returns pixels, and the sp_16 fallback is converted to pixels as well,
        // which is why COMPLEX_UNIT_PX is used below.
        textSize = typedArray.getDimension(5, getContext().getResources().getDimension(R.dimen.sp_16));
        // A missing or empty label leaves whatever text the inflated layout already holds.
        if (!TextUtils.isEmpty(text)) {
            tvMenu.setText(text);
        }
        Log.e("TAG", "size: " + textSize);
        tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // The TypedArray must not be read after recycle.
        typedArray.recycle();
    }

    private void initUI() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_menu_item, this);
        tvMenu = view.findViewById(R.id.tv_menu);
        vIndicator = view.findViewById(R.id.v_indicator);
    }


    /**
     * Uses the TextView's default unit, sp, so 16 here means 16sp, unlike the pixel size the
     * constructor applies.
     */
    public void setTextSize(float textSize) {
        tvMenu.setTextSize(textSize);
    }

    public void setTextColor(int textColor) {
        tvMenu.setTextColor(textColor);
    }


    public void setIndicatorColor(int indicatorColor) {
        vIndicator.setBackgroundColor(indicatorColor);

    }

    /**
     * Expects a View visibility constant; the menu layouts pass GONE and VISIBLE.
     */
    public void setindicatorVisible(int visible) {
        vIndicator.setVisibility(visible);

    }

}
