/*
 * Binds SetMessageFragment's five view fields from the layout and sends clicks on both tabs to the
 * single onViewClicked(View), which tells them apart by id; unbind clears the fields and both
 * click listeners.
 */
package com.pelvobex.gao7wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvobex.gao7wallpaper.R;
import com.pelvobex.gao7wallpaper.view.DesignToolbar;
import com.pelvobex.gao7wallpaper.view.MenuLayout.MyTabItem;

public class SetMessageFragment_ViewBinding implements Unbinder {
  private SetMessageFragment target;

  private View llSystemView;

  private View llUserView;

  public SetMessageFragment_ViewBinding(final SetMessageFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing ll_system id throws at
    // bind time with that text.
    view = Utils.findRequiredView(source, R.id.ll_system, "field 'llSystem' and method 'onViewClicked'");
    target.llSystem = Utils.castView(view, R.id.ll_system, "field 'llSystem'", MyTabItem.class);
    llSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", MyTabItem.class);
    llUserView = view;
    // The user tab is wired the same way and debounced like the system tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", DesignToolbar.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    SetMessageFragment target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSystem = null;
    target.llUser = null;
    target.ivDelete = null;
    target.toolbar = null;
    target.vpMessage = null;

    // The listeners hold target, so they are detached before the saved views are dropped.
    llSystemView.setOnClickListener(null);
    llSystemView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
  }
}
