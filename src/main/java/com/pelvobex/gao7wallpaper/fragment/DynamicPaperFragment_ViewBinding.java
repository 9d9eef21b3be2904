/*
 * Assigns each annotated view field of DynamicPaperFragment from the inflated layout and clears
 * them again in unbind. No click listeners are attached here, because the fragment sets its own in
 * initListener. unbind may be called only once.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.base.BaseLinLayout;
import com.google.android.material.appbar.AppBarLayout;

public class DynamicPaperFragment_ViewBinding implements Unbinder {
  private DynamicPaperFragment target;

  public DynamicPaperFragment_ViewBinding(DynamicPaperFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the layout lacks that id or the view is not of the
    // expected type, so a layout change that drops one of these views fails at bind time.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", BaseLinLayout.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'clMain'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    DynamicPaperFragment target = this.target;
    // A second unbind throws here. After this, every bound field of the fragment is null, so no
    // listener should touch them after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.toolbar = null;
    target.rvVideo = null;
    target.ivBg = null;
    target.barLayout = null;
    target.llBase = null;
    target.clMain = null;
  }
}
