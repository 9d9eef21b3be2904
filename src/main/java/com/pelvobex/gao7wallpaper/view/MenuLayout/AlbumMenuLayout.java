/*
 * A three-tab header that inflates the album menu layout and mirrors a ViewPager2. The constructor
 * wires the tabs and paints the first one as selected. setViewPager syncs the tabs to the pager's
 * current page and subscribes to later page changes. Taps move the pager through onClick. The same
 * localPosition field is written by taps and by page callbacks, and showPosition always repaints
 * from it.
 */
package com.pelvobex.gao7wallpaper.view.MenuLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvobex.gao7wallpaper.R;

public class AlbumMenuLayout extends LinearLayout implements View.OnClickListener {
    private MyMenuItem llMenuFir;
    private MyMenuItem llMenuSec;
    private MyMenuItem llMenuThi;
    private ViewPager2 viewPager2;
    /**
     * Highlighted tab index. It starts at 0 and is overwritten by setViewPager, the page callback
     * and onClick.
     */
    private int localPosition = 0;
    private int defaultColor, selectColor;

    public AlbumMenuLayout(Context context) {
        this(context, null);
    }

    public AlbumMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated tab views must exist before showPosition touches them.
        initUI();

        // The colors are read before showPosition runs, so the initial paint uses real resource
        // colors rather than 0.
        defaultColor = getContext().getResources().getColor(R.color.color_747890);
        selectColor = getContext().getResources().getColor(R.color.color_C4C5C6);
        showPosition();
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.menu_albumlayout, this);
        llMenuFir = (MyMenuItem) findViewById(R.id.ll_menu_fir);
        llMenuSec = (MyMenuItem) findViewById(R.id.ll_menu_sec);
        llMenuThi = (MyMenuItem) findViewById(R.id.ll_menu_thi);

        llMenuFir.setOnClickListener(this);
        llMenuSec.setOnClickListener(this);
        llMenuThi.setOnClickListener(this);
    }


    /**
     * Returns early on null and keeps any earlier pager. It reads getCurrentItem before
     * registering, so a pager that starts on page 1 shows the second tab selected immediately.
     */
    public void setViewPager(ViewPager2 viewPager2) {
        if (viewPager2 == null) {
            return;
        }
        this.viewPager2 = viewPager2;
        int currentItem = viewPager2.getCurrentItem();
        localPosition = currentItem;
        showPosition();
        // The callback fires on every page selection, so the header tracks swipes as well as its
        // own taps.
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
     * Clears all tabs to the default color with the indicator hidden, then marks one. Position 1
     * marks the second tab, 2 marks the third, and any other value marks the first.
     */
    private void showPosition() {
        llMenuFir.setTextColor(defaultColor);
        llMenuFir.setindicatorVisible(View.GONE);
        llMenuSec.setTextColor(defaultColor);
        llMenuSec.setindicatorVisible(View.GONE);
        llMenuThi.setTextColor(defaultColor);
        llMenuThi.setindicatorVisible(View.GONE);

        if (localPosition == 1) {
            llMenuSec.setTextColor(selectColor);
            llMenuSec.setindicatorVisible(View.VISIBLE);
        } else if (localPosition == 2) {
            llMenuThi.setTextColor(selectColor);
            llMenuThi.setindicatorVisible(View.VISIBLE);
        } else {
            llMenuFir.setTextColor(selectColor);
            llMenuFir.setindicatorVisible(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Taps are ignored until a pager is attached. Writing localPosition here repaints right
        // away, without waiting for onPageSelected.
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
        } else {
            // Only the three tabs register this listener, so this is the first tab, which maps to
            // page 0.
            if (viewPager2 != null) {
                //通过ViewPager的setCurrentItem方法切换到指定页面
                viewPager2.setCurrentItem(0);
                localPosition = 0;
                showPosition();
            }
        }

    }
}
