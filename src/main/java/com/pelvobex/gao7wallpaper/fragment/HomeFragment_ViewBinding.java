/*
 * Looks up HomeFragment's recycler view, refresh layout and base layout in source and stores them
 * in its fields. unbind nulls those fields and the target; it can run only once.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rvHomeContent = Utils.findRequiredViewAsType(source, R.id.rv_home_content, "field 'rvHomeContent'", RecyclerView.class);
    target.rfHome = Utils.findRequiredViewAsType(source, R.id.rf_home, "field 'rfHome'", SmartRefreshLayout.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeContent = null;
    target.rfHome = null;
    target.llBase = null;
  }
}
