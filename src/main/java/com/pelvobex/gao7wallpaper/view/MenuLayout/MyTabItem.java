/*
 * A selectable tab: a text label plus an indicator view, inflated from the same item layout
 * MyMenuItem uses. The constructor reads the normal and selected text colors, the indicator color
 * and the text size from XML. setSelect(Boolean) stores the state in the TextView's selected flag,
 * and setSelect() repaints from that flag, so the flag is the single record of whether the tab is
 * selected.
 */
package com.pelvobex.gao7wallpaper.view.MenuLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvobex.gao7wallpaper.R;

public class MyTabItem extends LinearLayout {
    private TextView tvMenu;
    private View vIndicator;
    private View view;
    private String text;
    private int defaultColor = Color.parseColor("#cccccc");
    private int defaultSelectColor = Color.parseColor("#000000");
    private float textSize;
    //    正常状态
    private int textColor;
    //选中状态得文字得颜色
    private int textSelectColor;

    private int indicatorColor;
    private int textSelectSize;

    public MyTabItem(Context context) {
        this(context, null);
    }

    public MyTabItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();

        // Values are read by index in the MyTabItem styleable: 1 is the label, 2 and 3 are the
        // normal and selected colors, 0 is the indicator color and 5 is the text size in pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTabItem);
        text = typedArray.getString(1);

        textColor = typedArray.getColor(2, defaultColor);
        textSelectColor = typedArray.getColor(3, defaultSelectColor);
        indicatorColor = typedArray.getColor(0, defaultColor);
        // The indicator color is applied only when index 0 is present; otherwise the layout's own
        // background stays.
        if (typedArray.hasValue(0)) {
            vIndicator.setBackgroundColor(indicatorColor);
        }
        textSize = typedArray.getDimension(5, getContext().getResources().getDimension(R.dimen.sp_16));
        // An empty or missing label keeps the inflated layout's text.
        if (!TextUtils.isEmpty(text)) {
            tvMenu.setText(text);
        }
        // The normal color is painted at build time, so the tab looks unselected before setSelect
        // is first called.
        tvMenu.setTextColor(textColor);
        tvMenu.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        typedArray.recycle();
    }

    private void initUI() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.view_menu_item, this);
        tvMenu = view.findViewById(R.id.tv_menu);
        vIndicator = view.findViewById(R.id.v_indicator);
    }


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
     * The Boolean is unboxed for setSelected, so passing null throws a NullPointerException.
     */
    public void setSelect(Boolean b) {
        tvMenu.setSelected(b);
        setSelect();
    }

    /**
     * A selected tab shows textSelectColor and a visible indicator. Otherwise it shows textColor
     * with the indicator INVISIBLE, which still takes up layout space, unlike the GONE that the
     * album menus use.
     */
    public void setSelect() {
        if (tvMenu.isSelected()) {
            tvMenu.setTextColor(textSelectColor);
            vIndicator.setVisibility(View.VISIBLE);
        } else {
            tvMenu.setTextColor(textColor);
            vIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Changes only the indicator's visibility and leaves the selected flag alone, so the next
     * setSelect() call overrides it.
     */
    public void setindicatorVisible(int visible) {
        vIndicator.setVisibility(visible);

    }

}
