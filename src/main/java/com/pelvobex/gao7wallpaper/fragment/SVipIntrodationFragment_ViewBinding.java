/*
 * Connects SVipIntrodationFragment to its layout. It fills the month, season and year row fields
 * by id and sends clicks on all three rows to onViewClicked. unbind clears the fields, detaches
 * the listeners, and throws if called again.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class SVipIntrodationFragment_ViewBinding implements Unbinder {
  private SVipIntrodationFragment target;

  /**
   * One saved view per clickable row, so unbind can still reach each row after the fragment's
   * fields are nulled.
   */
  private View llMonthClickView;

  private View llSeasonClickView;

  private View llYearClickView;

  public SVipIntrodationFragment_ViewBinding(final SVipIntrodationFragment target, View source) {
    this.target = target;

    View view;
    // The same lookup, cast and listener steps repeat for each row, and every row calls the one
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    llMonthClickView = view;
    // Debouncing drops rapid repeat taps, so a row is not selected twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_season, "field 'llSeason' and method 'onViewClicked'");
    target.llSeason = Utils.castView(view, R.id.ll_season, "field 'llSeason'", LinearLayout.class);
    llSeasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    llYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SVipIntrodationFragment target = this.target;
    // Nulling target first means a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMonth = null;
    target.llSeason = null;
    target.llYear = null;

    // Removes each row's click listener so no row can call onViewClicked after unbind.
    llMonthClickView.setOnClickListener(null);
    llMonthClickView = null;
    llSeasonClickView.setOnClickListener(null);
    llSeasonClickView = null;
    llYearClickView.setOnClickListener(null);
    llYearClickView = null;
  }
}
