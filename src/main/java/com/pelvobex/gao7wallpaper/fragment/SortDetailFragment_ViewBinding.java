/*
 * Connects SortDetailFragment's bound fields to the views of its inflated layout and wires the VIP
 * image's click to onViewClicked. The constructor looks up each view by id and casts it, and it
 * fails if a view is missing or has the wrong type. unbind reverses all of this and may run only
 * once, because a second call finds target null and throws.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MenuLayout.SortMenuLayout;
import com.google.android.material.appbar.AppBarLayout;

public class SortDetailFragment_ViewBinding implements Unbinder {
  private SortDetailFragment target;

  /**
   * Holds the clicked view so that unbind can detach its listener.
   */
  private View view2131362221;

  public SortDetailFragment_ViewBinding(final SortDetailFragment target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_paper, "field 'vpPaper'", ViewPager2.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", SortMenuLayout.class);
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The view is first found untyped, so the same View can be cast into ivVipAd and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_vip_ad, "field 'ivVipAd' and method 'onViewClicked'");
    target.ivVipAd = Utils.castView(view, R.id.iv_vip_ad, "field 'ivVipAd'", AppCompatImageView.class);
    view2131362221 = view;
    // The debounced listener filters out rapid repeated taps, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SortDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at once instead of nulling the fields
    // a second time.
    this.target = null;

    target.ivBg = null;
    target.toolbar = null;
    target.vpPaper = null;
    target.llMenu = null;
    target.barLayout = null;
    target.tvName = null;
    target.tvDesc = null;
    target.ivVipAd = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131362221.setOnClickListener(null);
    view2131362221 = null;
  }
}
