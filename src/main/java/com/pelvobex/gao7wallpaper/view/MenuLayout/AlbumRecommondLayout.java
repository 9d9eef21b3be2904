/*
 * A three-tab header for the recommended-album screen, inflated from its own layout, that keeps
 * its selection tied to a ViewPager2. Construction inflates and wires the tabs, loads the colors
 * and selects the first tab. Once setViewPager is called, the header adopts the pager's page and
 * registers for page changes. From then on, taps move the pager and page changes repaint the tabs.
 * Everything funnels through localPosition and showPosition.
 */
package com.pelvobex.gao7wallpaper.view.MenuLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvobex.gao7wallpaper.R;

public class AlbumRecommondLayout extends LinearLayout implements View.OnClickListener {
    private MyMenuItem llMenuFir;
    private MyMenuItem llMenuSec;
    private MyMenuItem llMenuThi;
    private ViewPager2 viewPager2;
    /**
     * Current selection. It is 0 before a pager is attached and afterwards tracks the pager.
     */
    private int localPosition = 0;
    private int defaultColor, selectColor;

    public AlbumRecommondLayout(Context context) {
        this(context, null);
    }

    public AlbumRecommondLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumRecommondLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // showPosition below needs the tab views that initUI finds, so the order here matters.
        initUI();

        // Loading the colors before showPosition means the first paint uses the resource colors,
        // not 0.
        defaultColor = getContext().getResources().getColor(R.color.color_747890);
        selectColor = getContext().getResources().getColor(R.color.color_C4C5C6);
        showPosition();
    }

    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.menu_album_recommond, this);
        llMenuFir = (MyMenuItem) findViewById(R.id.ll_menu_fir);
        llMenuSec = (MyMenuItem) findViewById(R.id.ll_menu_sec);
        llMenuThi = (MyMenuItem) findViewById(R.id.ll_menu_thi);

        llMenuFir.setOnClickListener(this);
        llMenuSec.setOnClickListener(this);
        llMenuThi.setOnClickListener(this);
    }


    /**
     * A null argument is ignored. The pager's current item is applied before the callback is
     * registered, so a pager already on page 2 highlights the third tab without waiting for a page
     * change.
     */
    public void setViewPager(ViewPager2 viewPager2) {
        if (viewPager2 == null) {
            return;
        }
        this.viewPager2 = viewPager2;
        int currentItem = viewPager2.getCurrentItem();
        localPosition = currentItem;
        showPosition();
        // Repaints on each selected page, so swiping the pager moves the highlight too.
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
     * Sets every tab back to the default color with the indicator GONE, then highlights one.
     * Position 1 selects the second tab, 2 selects the third, and anything else selects the first.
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
        // Every branch needs an attached pager. Setting localPosition directly gives an immediate
        // repaint, independent of the pager's callback.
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
            // Only the tabs carry this listener, so this handles the first tab and selects page 0.
            if (viewPager2 != null) {
                //通过ViewPager的setCurrentItem方法切换到指定页面
                viewPager2.setCurrentItem(0);
                localPosition = 0;
                showPosition();
            }
        }

    }
}
