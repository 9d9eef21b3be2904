/*
 * A four-tab header, inflated from the author-info layout, that stays in step with a ViewPager2.
 * The constructor inflates and wires the four tabs, loads the default and selected colors and
 * highlights the first tab. setViewPager adopts the pager's current page and registers a callback,
 * so page changes repaint the tabs. Taps call setCurrentItem on the pager and repaint right away.
 * localPosition holds the selected index, shared by the callback, onClick and showPosition. With
 * no pager attached, taps do nothing.
 */
package com.pelvobex.gao7wallpaper.view.MenuLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvobex.gao7wallpaper.R;

public class AuthorInfoMenu extends LinearLayout implements View.OnClickListener {
    /**
     * The fourth tab is looked up by the id ll_menu_four, unlike the shorter names the other tabs
     * use.
     */
    private MyMenuItem llMenuFir, llMenuSec, llMenuThi, llMenuFou;
    private ViewPager2 viewPager2;
    /**
     * Selected tab index, from 0 to 3 in normal use. It starts at 0, so the first tab is lit at
     * construction.
     */
    private int localPosition = 0;
    private int defaultColor, selectColor;


    public AuthorInfoMenu(Context context) {
        this(context, null);
    }

    public AuthorInfoMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthorInfoMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All four tab views must be found before showPosition uses them.
        initUI();
        // The colors are loaded before the first repaint; otherwise showPosition would paint with
        // 0.
        defaultColor = getContext().getResources().getColor(R.color.color_747890);
        selectColor = getContext().getResources().getColor(R.color.color_C4C5C6);

        showPosition();
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.menu_authorinfolayout, this);
        llMenuFir = (MyMenuItem) findViewById(R.id.ll_menu_fir);
        llMenuSec = (MyMenuItem) findViewById(R.id.ll_menu_sec);
        llMenuThi = (MyMenuItem) findViewById(R.id.ll_menu_thi);
        llMenuFou = (MyMenuItem) findViewById(R.id.ll_menu_four);

        llMenuFir.setOnClickListener(this);
        llMenuSec.setOnClickListener(this);
        llMenuThi.setOnClickListener(this);
        llMenuFou.setOnClickListener(this);
    }

    /**
     * Ignores null and keeps any pager attached earlier. Copying getCurrentItem first lets the
     * header match a pager that is already scrolled, for example page 3 lights the fourth tab at
     * once.
     */
    public void setViewPager(ViewPager2 viewPager2) {
        if (viewPager2 == null) {
            return;
        }
        this.viewPager2 = viewPager2;
        int currentItem = viewPager2.getCurrentItem();
        localPosition = currentItem;
        showPosition();
        // Keeps the highlight in step with swipes and any other page selection.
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
     * First resets all four tabs to the default color with the indicator GONE, then highlights
     * one. Positions 1, 2 and 3 map to the second, third and fourth tab; any other value,
     * including 0, lights the first.
     */
    private void showPosition() {
        llMenuFir.setTextColor(defaultColor);
        llMenuFir.setindicatorVisible(View.GONE);
        llMenuSec.setTextColor(defaultColor);
        llMenuSec.setindicatorVisible(View.GONE);
        llMenuThi.setTextColor(defaultColor);
        llMenuThi.setindicatorVisible(View.GONE);
        llMenuFou.setTextColor(defaultColor);
        llMenuFou.setindicatorVisible(View.GONE);

        if (localPosition == 1) {
            llMenuSec.setTextColor(selectColor);
            llMenuSec.setindicatorVisible(View.VISIBLE);
        } else if (localPosition == 2) {
            llMenuThi.setTextColor(selectColor);
            llMenuThi.setindicatorVisible(View.VISIBLE);
        } else if (localPosition == 3) {
            llMenuFou.setTextColor(selectColor);
            llMenuFou.setindicatorVisible(View.VISIBLE);
        } else {
            llMenuFir.setTextColor(selectColor);
            llMenuFir.setindicatorVisible(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab maps to a fixed page: second to 1, third to 2, fourth to 3. localPosition is
        // set here as well, so the tabs repaint without waiting for onPageSelected. Without a
        // pager, a tap changes nothing.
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
            // The listener is set only on the four tabs, so this branch is the first tab and
            // selects page 0.
            if (viewPager2 != null) {
                //通过ViewPager的setCurrentItem方法切换到指定页面
                viewPager2.setCurrentItem(0);
                localPosition = 0;
                showPosition();
            }
        }

    }
}
