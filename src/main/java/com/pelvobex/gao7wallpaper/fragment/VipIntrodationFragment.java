/*
 * Lets the user pick one of three plan rows (month, season, year), giving the chosen row the
 * selected background and the others the unselected one, and records the choice in localSelect as
 * 0, 1 or 2. Both drawables are loaded in initUI, so a click before initUI would set null
 * backgrounds. Clicks arrive through the binding's listeners on the three rows.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvobex.gao7wallpaper.R;

public class VipIntrodationFragment extends BaseFragment {


    public static VipIntrodationFragment getInstance() {
        return new VipIntrodationFragment();
    }

    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.ll_season)
    LinearLayout llSeason;
    @BindView(R.id.ll_year)
    LinearLayout llYear;

    /**
     * localSelect starts at the month value 0, but no row has the selected background until the
     * first click.
     */
    private final int SelectMonth = 0;
    private final int SelectSeason = 1;
    private final int SelectYear = 2;
    private Drawable selectDra;
    private Drawable unSelectDra;
    private int localSelect = SelectMonth;

    @Override
    public void initUI(View rootView) {
        unSelectDra = getContext().getResources().getDrawable(R.drawable.draw_vip_item_unselect);
        selectDra = getContext().getResources().getDrawable(R.drawable.draw_vip_item_select);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_vip_intradation;
    }


    @OnClick({R.id.ll_month, R.id.ll_season, R.id.ll_year})
    public void onViewClicked(View view) {
        // Resetting all three rows first leaves exactly one row selected after a matching click.
        // For example, tapping ll_year sets localSelect to 2 and gives only llYear selectDra. An
        // id outside the three leaves every row unselected and localSelect unchanged.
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
