/*
 * Shows a four-item menu bar that both follows and drives the current page of a ViewPager2. The
 * constructor inflates the menu and paints the first item as selected. setViewPager copies the
 * pager's current page into localPosition and registers a page callback, while item clicks move
 * the pager to pages 0 to 3. Both paths end in showPosition, which redraws every item from
 * localPosition alone, so that field is the one piece of shared state.
 */
package com.pelvobex.gao7wallpaper.view.MenuLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvobex.gao7wallpaper.R;

public class UserGoodsLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Items stand for pages 0, 1, 2 and 3 in this order.
     */
    private MyMenuItem llMenuFir, llMenuSec, llMenuThi, llMenuFou;
    /**
     * Selected page index; any value outside 1 to 3, such as 4 or -1, is drawn as the first item.
     */
    private int localPosition = 0;
    private int defaultColor, selectColor;
    private ViewPager2 viewPager2;

    public UserGoodsLayout(Context context) {
        this(context, null);
    }

    public UserGoodsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initUI must run before showPosition because showPosition calls methods on the item fields,
     * and both colors must be read first or the items would be painted with 0.
     */
    public UserGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
        defaultColor = getContext().getResources().getColor(R.color.color_747890);
        selectColor = getContext().getResources().getColor(R.color.color_C4C5C6);
        showPosition();
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.menu_user_goods_layout, this);
        llMenuFir = findViewById(R.id.ll_menu_fir);
        llMenuSec = findViewById(R.id.ll_menu_sec);
        llMenuThi = findViewById(R.id.ll_menu_thi);
        llMenuFou = findViewById(R.id.ll_menu_fou);


        llMenuFir.setOnClickListener(this);
        llMenuSec.setOnClickListener(this);
        llMenuThi.setOnClickListener(this);
        llMenuFou.setOnClickListener(this);
    }

    /**
     * A null pager is ignored and leaves any earlier pager attached; otherwise the pager's current
     * page is highlighted at once.
     */
    public void setViewPager(ViewPager2 ivp) {
        if (ivp == null) {
            return;
        }
        viewPager2 = ivp;
        localPosition = ivp.getCurrentItem();
        showPosition();

        // Each call adds a new callback and none is removed here.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                localPosition = position;
                showPosition();
            }
        });
    }

    /**
     * Resets all four items to defaultColor with the indicator gone, then marks one. For
     * localPosition 3 the fourth item gets selectColor and a visible indicator; 0 or any unmatched
     * value marks the first.
     */
    private void showPosition() {
        llMenuFir.setTextColor(defaultColor);
        llMenuFir.setindicatorVisible(GONE);
        llMenuSec.setTextColor(defaultColor);
        llMenuSec.setindicatorVisible(GONE);
        llMenuThi.setTextColor(defaultColor);
        llMenuThi.setindicatorVisible(GONE);
        llMenuFou.setTextColor(defaultColor);
        llMenuFou.setindicatorVisible(GONE);
        if (localPosition == 1) {
            llMenuSec.setTextColor(selectColor);
            llMenuSec.setindicatorVisible(VISIBLE);
        } else if (localPosition == 2) {
            llMenuThi.setTextColor(selectColor);
            llMenuThi.setindicatorVisible(VISIBLE);
        } else if (localPosition == 3) {
            llMenuFou.setTextColor(selectColor);
            llMenuFou.setindicatorVisible(VISIBLE);
        } else {
            llMenuFir.setTextColor(selectColor);
            llMenuFir.setindicatorVisible(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until a pager is attached; the else branch covers the first item,
        // since only the four items use this listener.
        if (v == llMenuSec) {
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(1);
                localPosition = 1;
                showPosition();
            }
        } else if (v == llMenuThi) {
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(2);
                localPosition = 2;
                showPosition();
            }
        } else if (v == llMenuFou) {
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(3);
                localPosition = 3;
                showPosition();
            }
        } else {
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(0);
                localPosition = 0;
                showPosition();
            }
        }

    }

}
