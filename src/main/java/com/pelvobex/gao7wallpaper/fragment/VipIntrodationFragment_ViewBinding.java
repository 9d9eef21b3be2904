/*
 * Binds the three plan rows of VipIntrodationFragment and sends a click on any of them to
 * onViewClicked, passing the clicked view so the handler can switch on its id. Each row is looked
 * up once and used both as the field and as the click source. DebouncingOnClickListener filters
 * out a rapid repeat click, so a quick double tap calls onViewClicked once. unbind may run only
 * once and clears the fields and the listeners.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;

public class VipIntrodationFragment_ViewBinding implements Unbinder {
  private VipIntrodationFragment target;

  /**
   * The click sources are kept apart from the target's fields so unbind can still reach them after
   * it nulls those fields.
   */
  private View monthClickView;

  private View seasonClickView;

  private View yearClickView;

  public VipIntrodationFragment_ViewBinding(final VipIntrodationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_season, "field 'llSeason' and method 'onViewClicked'");
    target.llSeason = Utils.castView(view, R.id.ll_season, "field 'llSeason'", LinearLayout.class);
    seasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VipIntrodationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMonth = null;
    target.llSeason = null;
    target.llYear = null;

    // Removing each listener drops its reference to target, so the views no longer keep the
    // fragment reachable after unbinding.
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    seasonClickView.setOnClickListener(null);
    seasonClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
  }
}
