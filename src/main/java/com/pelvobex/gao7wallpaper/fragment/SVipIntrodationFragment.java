/*
 * Turns three plan rows (month, season, year) into a single-choice selector. Each click first
 * paints all three rows with the unselected drawable, then paints the clicked row with the
 * selected one and records its index in localSelect. Both drawables are loaded in initUI, which
 * has to happen before any click.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;

public class SVipIntrodationFragment extends BaseFragment {

    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_season)
    LinearLayout llSeason;
    @BindView(R.id.ll_year)
    LinearLayout llYear;

    /**
     * The indexes written to localSelect: month 0, season 1, year 2.
     */
    private final int SelectMonth = 0;
    private final int SelectSeason = 1;
    private final int SelectYear = 2;
    /**
     * Starts at 0, SelectMonth, but no row is repainted until the first click, so the layout's own
     * backgrounds show until then.
     */
    private int localSelect = 0;
    private Drawable unSelectDra;
    private Drawable selectDra;

    public static SVipIntrodationFragment getInstance() {
        return new SVipIntrodationFragment();
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_svip_intradation;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI(View view) {
        // Each drawable is loaded once, and the same instance is set on whichever rows use it.
        unSelectDra = getContext().getResources().getDrawable(R.drawable.draw_vip_item_unselect);
        selectDra = getContext().getResources().getDrawable(R.drawable.draw_vip_item_select);
    }

    @OnClick({R.id.ll_month, R.id.ll_season, R.id.ll_year})
    public void onViewClicked(View view) {
        // Resetting every row before highlighting one leaves exactly one row selected after each
        // click.
        showUnSelect();
        switch (view.getId()) {
            case R.id.ll_month:
                localSelect = SelectMonth;
                llMonth.setBackground(selectDra);
                break;
            case R.id.ll_season:
                localSelect = SelectSeason;
                llSeason.setBackground(selectDra);
                break;
            case R.id.ll_year:
                localSelect = SelectYear;
                llYear.setBackground(selectDra);
                break;
        }
    }

    private void showUnSelect() {
        llMonth.setBackground(unSelectDra);
        llSeason.setBackground(unSelectDra);
        llYear.setBackground(unSelectDra);
    }
}
